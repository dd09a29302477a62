package cn.droidlover.xdroidmvp.net;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Stand-in for the XDroidMvp library's NetProvider (not served here): the settings XApi builds
 * its OkHttp client from, and the app-wide error hook ApiSubcriber consults.
 */
public interface NetProvider {
    Interceptor[] configInterceptors();

    void configHttps(OkHttpClient.Builder builder);

    CookieJar configCookie();

    RequestHandler configHandler();

    /** 0 means XApi's default. */
    long configConnectTimeoutMills();

    /** 0 means XApi's default. */
    long configReadTimeoutMills();

    boolean configLogEnable();

    /** Returns true when the error has been dealt with and the subscriber's onFail is skipped. */
    boolean handleError(NetError error);
}
