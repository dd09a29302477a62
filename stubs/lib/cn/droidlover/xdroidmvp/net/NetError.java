package cn.droidlover.xdroidmvp.net;

/**
 * Stand-in for the XDroidMvp library's NetError (not served here): a failed request, with the
 * kind of failure in getType().
 */
public class NetError extends Exception {
    /** The answer could not be read (bad JSON). */
    public static final int ParseError = 0;
    /** The server could not be reached. */
    public static final int NoConnectError = 1;
    /** IModel.isAuthError(). */
    public static final int AuthError = 2;
    /** IModel.isNull(). */
    public static final int NoDataError = 3;
    /** IModel.isBizError(). */
    public static final int BusinessError = 4;
    /** Anything else. */
    public static final int OtherError = 5;

    private final Throwable exception;
    private final int type;

    public NetError(Throwable exception, int type) {
        super(exception);
        this.exception = exception;
        this.type = type;
    }

    public NetError(String detailMessage, int type) {
        super(detailMessage);
        this.exception = null;
        this.type = type;
    }

    @Override
    public String getMessage() {
        if (exception != null) {
            return exception.getMessage();
        }
        return super.getMessage();
    }

    public int getType() {
        return type;
    }
}
