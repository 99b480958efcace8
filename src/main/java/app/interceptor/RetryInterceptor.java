package app.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a request again when the connection fails or the server answers with a 5xx status, up to
 * maxRetry more times. The last answer or failure goes to the caller.
 */
public class RetryInterceptor implements Interceptor {
    private final int maxRetry;

    public RetryInterceptor() {
        this(2);
    }

    public RetryInterceptor(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int retries = 0;
        while (true) {
            Response response;
            try {
                response = chain.proceed(request);
            } catch (IOException e) {
                if (retries++ >= maxRetry || chain.call().isCanceled()) {
                    throw e;
                }
                continue;
            }
            if (response.code() < 500 || retries++ >= maxRetry) {
                return response;
            }
            response.close();
        }
    }
}
