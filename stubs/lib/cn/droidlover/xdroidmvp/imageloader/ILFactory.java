package cn.droidlover.xdroidmvp.imageloader;

/**
 * Stand-in for the XDroidMvp library's ILFactory (not served here): the app's one image loader,
 * on Glide.
 */
public class ILFactory {
    private static ILoader loader;

    public static ILoader getLoader() {
        if (loader == null) {
            synchronized (ILFactory.class) {
                if (loader == null) {
                    loader = new GlideLoader();
                }
            }
        }
        return loader;
    }
}
