package cn.droidlover.xdroidmvp.net;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import rx.Subscriber;

/**
 * Stand-in for the XDroidMvp library's ApiSubcriber (not served here): an rx Subscriber whose
 * onError turns any failure into a NetError (unreachable host / refused / timed out connection ->
 * NoConnectError, unreadable JSON -> ParseError, a NetError passes as is, anything else ->
 * OtherError), lets the registered NetProvider's handleError take it, and otherwise hands it to
 * onFail.
 */
public abstract class ApiSubcriber<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        NetError error;
        if (e instanceof NetError) {
            error = (NetError) e;
        } else if (e instanceof UnknownHostException
                || e instanceof ConnectException
                || e instanceof SocketTimeoutException) {
            error = new NetError(e, NetError.NoConnectError);
        } else if (e instanceof JSONException
                || e instanceof JsonParseException
                || e instanceof MalformedJsonException
                || e instanceof ParseException) {
            error = new NetError(e, NetError.ParseError);
        } else {
            error = new NetError(e, NetError.OtherError);
        }
        NetProvider provider = XApi.getCommonProvider();
        if (provider != null && provider.handleError(error)) {
            return;
        }
        onFail(error);
    }

    @Override
    public void onCompleted() {
    }

    protected abstract void onFail(NetError error);
}
