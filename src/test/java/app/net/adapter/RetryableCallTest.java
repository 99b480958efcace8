/*
 * Drives RetryableCall end to end through Retrofit, against a MockWebServer on localhost under
 * Robolectric. Each test builds an EchoApi whose methods return RetryableCall, enqueues one call
 * with a recording callback, then pumps the main looper until that callback has fired. One test
 * checks that a 500 is retried with the same body and reported once on the main thread; the other
 * checks that an unknown host arrives as an ApiException with code 1000.
 */
package app.net.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The network call adapter retries failed calls and reports on the main looper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetryableCallTest {

    interface EchoApi {
        /**
         * This return type makes Retrofit ask the CallAdapterFactory for an adapter, so each call
         * goes through it.
         */
        @POST("echo")
        RetryableCall<Map<String, String>, Map<String, String>> echo(@Body Map<String, String> body);
    }

    private final MockWebServer server = new MockWebServer();
    /**
     * JUnit makes a new instance for each test, so these recordings start empty every time.
     */
    private final List<Thread> successThreads = new ArrayList<>();
    private final List<Map<String, String>> bodies = new ArrayList<>();
    private Throwable failure;

    private final ResultCallback<Map<String, String>, Map<String, String>> callback =
            new ResultCallback<Map<String, String>, Map<String, String>>() {
                @Override
                public void onSuccess(RequestTask<Map<String, String>, Map<String, String>> task,
                                      Response<Map<String, String>> response) {
                    successThreads.add(Thread.currentThread());
                    bodies.add(response.body());
                }

                @Override
                public void onFailure(Call<Map<String, String>> call, Throwable err) {
                    failure = err;
                }
            };

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; server.url("/") later gives the real address.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private EchoApi api(String baseUrl, OkHttpClient client) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(new CallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return RetryableCall.createProxy(EchoApi.class, retrofit, RetryCallback.class);
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Runs at most 500 rounds of about 10 ms, so a stuck call gives up after roughly five
        // seconds and the asserts then report it. Each round idles the paused main looper, where
        // the results are posted.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs anything that was posted while the condition was being checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void failedCallIsRetriedAndDeliveredOnceOnTheMainLooper() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"echo\":\"again\"}"));

        api(server.url("/").toString(), new OkHttpClient())
                .echo(Collections.singletonMap("say", "again"))
                .configureFailureRetries(1, null)
                .enqueue(callback);
        waitFor(() -> !successThreads.isEmpty() || failure != null);
        // Waits a little longer before counting, so that a second, duplicate delivery would be
        // caught.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(failure);
        assertEquals(1, successThreads.size());
        assertSame(Looper.getMainLooper().getThread(), successThreads.get(0));
        assertEquals("again", bodies.get(0).get("echo"));
        assertEquals(2, server.getRequestCount());
        // Requests come back in the order they were sent, and both carry the same JSON, so the
        // retry resends the original body.
        assertEquals("{\"say\":\"again\"}", server.takeRequest().getBody().readUtf8());
        assertEquals("{\"say\":\"again\"}", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void unknownHostReachesTheCallbackAsApiException1000() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .dns(host -> { throw new UnknownHostException(host); })
                .build();

        api("http://unknown.invalid/", client)
                .echo(Collections.singletonMap("say", "hello"))
                .enqueue(callback);
        waitFor(() -> failure != null);

        assertTrue(failure instanceof ApiException);
        assertEquals(1000, ((ApiException) failure).code());
        assertTrue(successThreads.isEmpty());
    }
}
