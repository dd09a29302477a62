package cn.droidlover.xdroidmvp.mvp;

/**
 * Stand-in for the XDroidMvp library's IPresent (not served here): a presenter that a view
 * attaches itself to when it is created and detaches from when it is destroyed.
 */
public interface IPresent<V> {
    void attachV(V view);

    void detachV();
}
