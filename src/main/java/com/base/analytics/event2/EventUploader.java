package com.base.analytics.event2;

import android.content.Context;

import com.base.analytics.config.AnalyticsConfig;
import com.base.analytics.header.HeaderManager;
import com.ralradex.base.common.util.FileUtils;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;
import com.ralradex.base.common.util.ThreadUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends batches of events and keeps the server's clock.
 * <p>
 * An upload is one POST of the events' data as a JSON array to the upload address
 * (AnalyticsConfig.getClientLogUrl), with the HeaderManager headers. It succeeds on an HTTP 2xx
 * answer whose JSON "code" is 0; anything else fails, and the caller decides on a retry. The time
 * address (AnalyticsConfig.getTimeUrl) answers a GET with "data" holding the server's Unix time
 * in seconds.
 */
public class EventUploader {

    public interface UploadCallback {
        void onSuccess();

        void onFailure(Exception e);
    }

    private static final int TIMEOUT_MS = 15000;

    private static final EventUploader instance = new EventUploader();

    /**
     * Server seconds at the last clock sync, 0 before one succeeds.
     */
    private volatile long serverTime;
    /**
     * Local seconds at that sync, so server time now is serverTime - timeDiff + local seconds.
     */
    private volatile long timeDiff;

    public static EventUploader getInstance() {
        return instance;
    }

    /**
     * Syncs the server clock in the background when a time address is set.
     */
    public void init(Context context) {
        final String url = AnalyticsConfig.getInstance().getTimeUrl();
        if (StringUtils.isEmpty(url)) {
            return;
        }
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                syncServerTime(url);
            }
        });
    }

    void syncServerTime(String url) {
        try {
            long time = new JSONObject(request("GET", url, null)).getLong("data");
            // timeDiff first: readers test serverTime before they use both.
            timeDiff = AnalyzeUtils.currentTimeSeconds();
            serverTime = time;
        } catch (IOException | JSONException e) {
            LogUtil.error("server time from " + url, e);
        }
    }

    public long getServerTime() {
        return serverTime;
    }

    public long getTimeDiff() {
        return timeDiff;
    }

    /**
     * Posts the events on the calling thread and answers through the callback on it.
     */
    public void upload(Context context, List<AnalyzeEvent> events, UploadCallback callback) {
        JSONArray batch = new JSONArray();
        for (AnalyzeEvent event : events) {
            batch.put(event.getData());
        }
        String url = AnalyticsConfig.getInstance().getClientLogUrl();
        try {
            JSONObject reply = new JSONObject(request("POST", url, batch.toString()));
            int code = reply.getInt("code");
            if (code != 0) {
                throw new IOException("upload refused: " + code + " " + reply.optString("msg"));
            }
        } catch (Exception e) {
            LogUtil.error("upload of " + events.size() + " events to " + url, e);
            callback.onFailure(e);
            return;
        }
        callback.onSuccess();
    }

    private static String request(String method, String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(method);
            for (Map.Entry<String, String> header : HeaderManager.getInstance().getHeaders().entrySet()) {
                if (header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                } finally {
                    out.close();
                }
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            return FileUtils.readStreamAsString(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }
}
