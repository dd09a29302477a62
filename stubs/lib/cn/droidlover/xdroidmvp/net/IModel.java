package cn.droidlover.xdroidmvp.net;

/**
 * Stand-in for the XDroidMvp library's IModel (not served here): what XApi's transformer asks of
 * a server answer before passing it on.
 */
public interface IModel {
    /** True when the answer carries no data. */
    boolean isNull();

    /** True when the server refused the user's credentials. */
    boolean isAuthError();

    /** True when the server reports a business failure. */
    boolean isBizError();

    String getErrorMsg();
}
