package stubs.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.Map;

/** One call to the stand-in backend: its path, query, JSON body, headers and caller. */
final class Request {
    final String method;
    /** The path without its leading "/", e.g. "bc/v1/sms/send". */
    final String path;
    final Map<String, String> query;
    final JsonObject body;
    final Headers headers;
    /** The server's base URL as the caller reached it, e.g. "http://127.0.0.1:8989". */
    final String base;

    Request(String method, String path, Map<String, String> query, JsonObject body, Headers headers, String base) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
        this.headers = headers;
        this.base = base;
    }

    String header(String name) {
        return headers.getFirst(name);
    }

    /** A query parameter, else the body field of that name. */
    String param(String name) {
        String value = query.get(name);
        return value != null ? value : Json.str(body, name);
    }

    String token() {
        String token = header("Auth-Token");
        return token == null ? null : token.trim();
    }
}
