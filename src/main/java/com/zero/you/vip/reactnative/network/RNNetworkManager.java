/*
 * React Native module that runs GET and POST requests for JavaScript and hands back a map of
 * status code, headers and body text. nativeGet and nativePost read url, headers, body and
 * mediaType from the request map through RequestParams. They build a Retrofit HttpApi service on a
 * base URL derived from that url and enqueue the call with GetResponseCallback or
 * PostResponseCallback. Those callbacks convert the response with getResponseRNObject and pass it
 * to an ErrorReporter wrapping the JS callback. getErrorResponseRNObject builds the same map from
 * a response's error body.
 */
package com.zero.you.vip.reactnative.network;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.reactnative.base.ErrorReporter;

import okio.Buffer;
import okio.BufferedSource;

import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class RNNetworkManager extends ReactContextBaseJavaModule {

    /**
     * Keys of the map returned to JavaScript: the status code as an int, the headers as a map from
     * name to a list of values, and the body as a string.
     */
    public static final String KEY_HTTP_CODE = "HttpCode";
    public static final String KEY_HTTP_HEADERS = "Headers";
    public static final String KEY_HTTP_BODY = "Body";

    /**
     * Static and overwritten by each constructor call, so it holds the context of the most
     * recently created instance.
     */
    private static ReactApplicationContext reactApplicationContext;

    public RNNetworkManager(ReactApplicationContext reactContext) {
        super(reactContext);
        reactApplicationContext = reactContext;
    }

    /**
     * Retrofit places the body of a non-2xx response in errorBody rather than body(), so this
     * variant reads that one.
     */
    public static ReadableMap getErrorResponseRNObject(Response<?> response) {
        return getResponseRNObjectWithBody(response, response.errorBody());
    }


    /**
     * A null body yields an empty string. Otherwise contentLength bytes are loaded into the
     * source's buffer and a clone of that buffer is decoded, so the bytes are not consumed from
     * the body's own buffer.
     */
    public static String getResponseBodyString(ResponseBody body) throws Throwable {
        if (body == null)
            return "";
        final BufferedSource source = body.source();
        source.request(body.contentLength());

        final Buffer buffer = source.getBuffer();
        Charset charset = StandardCharsets.UTF_8;
        MediaType mediaType = body.contentType();
        if (mediaType != null) {
            // charset(UTF_8) returns the fallback when the Content-Type has no charset parameter;
            // for example, a plain text/plain body is decoded as UTF-8.
            charset = mediaType.charset(StandardCharsets.UTF_8);
        }
        return buffer.clone().readString(charset);
    }

    public static ReadableMap getResponseRNObject(Response<ResponseBody> response) {
        return getResponseRNObjectWithBody(response, response.body());
    }

    /**
     * Each of the three fields is filled in its own try block, so a failure in one leaves the
     * other two in the map and just omits the key of the failed part. A typical result is HttpCode
     * 200, Headers mapping each name to the list of its values, and Body holding the decoded text.
     */
    private static ReadableMap getResponseRNObjectWithBody(Response<?> response, ResponseBody responseBody) {
        WritableMap rnObject = Arguments.createMap();
        try {
            rnObject.putInt(KEY_HTTP_CODE, response.code());
        } catch (Throwable e) {
        }
        try {
            final Headers headers = response.headers();
            // toMultimap groups repeated headers, so a header sent twice maps to a two-element
            // list.
            final Map<String, List<String>> map = headers.toMultimap();
            // Copied into an Object-valued map because makeNativeMap takes Map<String, Object>,
            // which a Map<String, List<String>> cannot be passed as.
            Map<String, Object> headersMap = new HashMap<>();
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                headersMap.put(entry.getKey(), entry.getValue());
            }
            final WritableMap nativeMap = Arguments.makeNativeMap(headersMap);
            rnObject.putMap(KEY_HTTP_HEADERS, nativeMap);
        } catch (Throwable e) {
        }
        try {
            rnObject.putString(KEY_HTTP_BODY, getResponseBodyString(responseBody));
        } catch (Throwable e) {
        }
        return rnObject;
    }

    @Override
    @NonNull
    public String getName() {
        // Name under which JavaScript finds this module among the native modules.
        return "RNNetworkManager";
    }

    /**
     * The request map holds url and an optional headers map. A null request map is reported as an
     * error right away, before any network work starts.
     */
    @ReactMethod
    public void nativeGet(ReadableMap httpRequest, Callback resultCallback) {
        ErrorReporter errorReporter = new ErrorReporter(resultCallback);
        if (httpRequest == null) {
            errorReporter.reportError(new Exception("httpRequest Empty"), null);
            return;
        }
        RequestParams params = new RequestParams(httpRequest);
        // A new service is created for every request, on the base URL of this request's url; the
        // full url is then passed again as @Url.
        RetrofitClient.getInstance()
                .createService(HttpApi.class, params.getBaseUrl())
                .get(params.getUrl(), params.getHeaders())
                .enqueue(new GetResponseCallback(this, errorReporter));
    }

    /**
     * Follows the same flow as nativeGet, plus a body built from the body and mediaType entries;
     * when no body can be built, getRequestBody returns null.
     */
    @ReactMethod
    public void nativePost(ReadableMap httpRequest, Callback resultCallback) {
        ErrorReporter errorReporter = new ErrorReporter(resultCallback);
        if (httpRequest == null) {
            errorReporter.reportError(new Exception("httpRequest Empty"), null);
            return;
        }
        RequestParams params = new RequestParams(httpRequest);
        RetrofitClient.getInstance()
                .createService(HttpApi.class, params.getBaseUrl())
                .post(params.getUrl(), params.getRequestBody(), params.getHeaders())
                .enqueue(new PostResponseCallback(this, errorReporter));
    }

    /**
     * Reads request fields lazily from the JS map. Each getter fills its field on the first call
     * and returns the stored value afterwards. A getter whose result is null stores nothing, so it
     * reads the map again on the next call.
     */
    class RequestParams {
        ReadableMap params;
        private String baseUrl = null;
        private String cachedMediaType = null;
        private Map<String, String> cachedHeaders = null;

        private String url = null;
        private RequestBody body = null;
        private Map<String, String> headers = null;

        public RequestParams(ReadableMap params) {
            this.params = params;
        }

        public String getBaseUrl() {
            if (baseUrl != null) {
                return baseUrl;
            }
            String url = getUrl();
            try {
                URL u = new URL(url);
                baseUrl = u.getProtocol() + "://" + u.getHost();
                if (!baseUrl.endsWith("/")) {
                    baseUrl = baseUrl + "/";
                }
            } catch (Throwable e) {
                // A null or malformed url is printed and null is returned; since nothing is
                // stored, the next call parses it again.
                e.printStackTrace();
            }
            return baseUrl;
        }

        /**
         * Chooses how to serialize the body entry by its JS type. Strings, numbers and booleans
         * are sent as text, defaulting to text/plain; charset=utf-8. Maps and arrays are sent as
         * JSON text, defaulting to application/json; charset=utf-8. A supplied mediaType is used
         * as given for every type. A null body or any other type produces no body.
         */
        public RequestBody getRequestBody() {
            if (body != null) {
                return body;
            }
            if (this.params != null) {
                String postBody = null;
                Dynamic bodyDynamic = this.params.getDynamic("body");
                String mediaType = null;
                if (this.params.hasKey("mediaType")) {
                    mediaType = this.params.getString("mediaType");
                }
                if (bodyDynamic != null && !bodyDynamic.isNull()) {
                    if (bodyDynamic.getType() == ReadableType.String) {
                        postBody = bodyDynamic.asString();
                        this.body = RequestBody.create(
                                MediaType.parse(mediaType == null ? "text/plain; charset=utf-8" : mediaType), postBody);
                    } else if (bodyDynamic.getType() == ReadableType.Map) {
                        // A failure while turning the map into JSON is swallowed and leaves body
                        // null.
                        try {
                            ReadableMap map = bodyDynamic.asMap();
                            HashMap<String, Object> dataMap = map.toHashMap();
                            mediaType = mediaType == null ? "application/json; charset=utf-8" : mediaType;
                            JSONObject jsonObject = new JSONObject(dataMap);
                            postBody = jsonObject.toString();
                            this.body = RequestBody.create(MediaType.parse(mediaType), postBody);
                        } catch (Throwable e) {
                        }
                    } else if (bodyDynamic.getType() == ReadableType.Array) {
                        try {
                            ReadableArray array = bodyDynamic.asArray();
                            ArrayList<Object> arrayList = array.toArrayList();
                            mediaType = mediaType == null ? "application/json; charset=utf-8" : mediaType;
                            JSONArray jsonArray = new JSONArray(arrayList);
                            postBody = jsonArray.toString();
                            this.body = RequestBody.create(MediaType.parse(mediaType), postBody);
                        } catch (Throwable e) {
                        }
                    } else if (bodyDynamic.getType() == ReadableType.Number) {
                        // Numbers arrive as doubles, so 5 sent from JavaScript goes out as the
                        // text 5.0.
                        postBody = String.valueOf(bodyDynamic.asDouble());
                        this.body = RequestBody.create(
                                MediaType.parse(mediaType == null ? "text/plain; charset=utf-8" : mediaType), postBody);
                    } else if (bodyDynamic.getType() == ReadableType.Boolean) {
                        // Booleans go out as the text true or false.
                        postBody = String.valueOf(bodyDynamic.asBoolean());
                        this.body = RequestBody.create(
                                MediaType.parse(mediaType == null ? "text/plain; charset=utf-8" : mediaType), postBody);
                    }
                }
            }
            return body;
        }

        /**
         * Returns null only when params is null. Otherwise, when no headers entry exists, it
         * returns an empty map, which is stored like any other result.
         */
        public Map<String, String> getHeaders() {
            if (headers != null) {
                return headers;
            }
            if (this.params != null) {
                headers = new HashMap<>();
                if (this.params.hasKey("headers")) {
                    ReadableMap headerMap = this.params.getMap("headers");
                    if (headerMap != null) {
                        headers = toStringHeaders(headerMap.toHashMap());
                    }
                }
            }
            return headers;
        }

        public String getUrl() {
            if (this.url != null) {
                return this.url;
            }
            if (this.params != null) {
                this.url = this.params.getString("url");
            }
            return this.url;
        }

        /**
         * Drops every entry whose value is not a String; from A='x', B=2, C=true only A is kept.
         */
        private Map<String, String> toStringHeaders(Map<String, Object> headers) {
            if (headers == null) {
                return null;
            }
            Map<String, String> result = new HashMap<>();
            for (Map.Entry<String, Object> entry : headers.entrySet()) {
                if (entry.getValue() instanceof String) {
                    result.put(entry.getKey(), (String) entry.getValue());
                }
            }
            return result;
        }
    }
}
