package stubs.backend;

import com.google.gson.JsonElement;

/**
 * An answer other than success: a code in the envelope (HTTP 200), or an HTTP status such as 401
 * for a call that needs a user and has none.
 */
final class ApiException extends Exception {
    final int code;
    final int httpStatus;
    final JsonElement data;

    ApiException(int code, String msg) {
        this(code, msg, 200, null);
    }

    ApiException(int code, String msg, JsonElement data) {
        this(code, msg, 200, data);
    }

    private ApiException(int code, String msg, int httpStatus, JsonElement data) {
        super(msg);
        this.code = code;
        this.httpStatus = httpStatus;
        this.data = data;
    }

    static ApiException unauthorized() {
        return new ApiException(401, "登录已失效，请重新登录", 401, null);
    }

    static ApiException notFound(String path) {
        return new ApiException(404, "no such endpoint: " + path, 404, null);
    }
}
