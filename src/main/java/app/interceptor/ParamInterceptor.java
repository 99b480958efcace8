package app.interceptor;

import java.io.IOException;
import java.util.Map;

import app.store.SettingsStore;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every entry of SettingsStore as a request header. The entries are read on each request,
 * so a value stored later (such as a new X-CI) goes with the next call.
 */
public class ParamInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> entry : SettingsStore.getInstance().getEntries().entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
