package stubs.backend;

/**
 * A failure answered as {"code":code,"msg":msg[,"info":info]} (HTTP 200). Codes used by the stand-in:
 * -1 business failure (the app's token refresh leaves it alone), 401 missing/expired JWT (any code other than
 * 1/-1/-2 makes the app refresh the JWT and retry), 404 unknown path, 405 wrong method.
 */
final class ApiError extends RuntimeException {
    static final int FAIL = -1;
    static final int TOKEN_INVALID = 401;
    /** Text the app's TokenRefreshInterceptor takes, in `content` or `info`, as "log in again". */
    static final String AUTH_FAILED = "\u8ba4\u8bc1\u5931\u8d25";

    final int code;
    final String info;

    ApiError(int code, String msg) {
        this(code, msg, null);
    }

    ApiError(int code, String msg, String info) {
        super(msg);
        this.code = code;
        this.info = info;
    }

    static ApiError fail(String msg) {
        return new ApiError(FAIL, msg);
    }
}
