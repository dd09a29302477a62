package cn.droidlover.xdroidmvp.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the XDroidMvp library's RequestHandler (not served here): a provider's hook that
 * may rewrite every request before it is sent and every response before it is read.
 */
public interface RequestHandler {
    Request onBeforeRequest(Request request, Interceptor.Chain chain);

    Response onAfterRequest(Response response, Interceptor.Chain chain) throws IOException;
}
