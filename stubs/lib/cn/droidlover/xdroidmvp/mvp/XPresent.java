package cn.droidlover.xdroidmvp.mvp;

/**
 * Stand-in for the XDroidMvp library's XPresent (not served here): holds the view it is attached
 * to; getV() fails once the view has been detached.
 */
public class XPresent<V extends IView> implements IPresent<V> {
    private V v;

    @Override
    public void attachV(V view) {
        v = view;
    }

    @Override
    public void detachV() {
        v = null;
    }

    protected V getV() {
        if (v == null) {
            throw new IllegalStateException("v can not be null");
        }
        return v;
    }
}
