/*
 * Starts an asynchronous HTTP GET that saves a URL to targetPath through a temporary file, and
 * provides the static notify helpers that DownloadCallback uses to report to a DownloadListener2.
 * download makes sure the temp file exists, enqueues the request with a 5-second connect timeout
 * and returns at once. The callback then writes the body, renames the temp file and reports. Every
 * notify helper accepts a null listener.
 */
package com.zero.you.vip.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class FileDownloader {

    static void notifyFailure(DownloadListener2 listener, String errorMsg, String targetPath, String tempPath) {
        if (listener != null) {
            listener.onFailure(errorMsg);
        }
    }

    static void notifyProgress(DownloadListener2 listener, long totalBytes, long downloadedBytes, long increasedBytes) {
        if (listener != null) {
            listener.onProgress(totalBytes, downloadedBytes, increasedBytes);
        }
    }

    /**
     * After success the temp path is deleted. Following a successful rename nothing is usually
     * left there, and any error is only printed.
     */
    static void notifySuccess(DownloadListener2 listener, String targetPath, String tempPath) {
        if (listener != null) {
            listener.onSuccess();
        }
        try {
            File tempFile = new File(tempPath);
            tempFile.delete();
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    public static void download(Context context, String url, String targetPath, DownloadListener2 listener) {
        // The name is the files-directory path, then "temp", then the target path's hash, with no
        // separator: /x/files with hash 12345 gives /x/filestemp12345, and a negative hash gives
        // e.g. temp-987. Equal target paths share one temp file.
        String tempPath = context.getFilesDir().getAbsolutePath() + "temp" + targetPath.hashCode();
        File file = new File(tempPath);
        // An existing readable temp file is reused; DownloadCallback later overwrites it from the
        // start.
        if (!file.exists() || !file.canRead()) {
            if (!createFile(file)) {
                notifyFailure(listener, "create file failed , please check the permission", targetPath, tempPath);                //临时文件创建失败
                return;
            }
        }
        try {
            // A new client is built for every download, with a 5-second connect timeout and OkHttp
            // defaults otherwise.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .build();
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Call call = client.newCall(request);
            // 异步get请求
            call.enqueue(new DownloadCallback(0L, listener, targetPath, tempPath, file));
        } catch (Exception e) {
            // Errors while building the request, such as a malformed URL, reach the listener
            // synchronously, before download returns.
            notifyFailure(listener, "download error:" + e.toString(), targetPath, tempPath);
        }
    }

    /**
     * Returns true only when createNewFile actually creates the file; false when it already exists
     * or an IOException occurs.
     */
    private static boolean createFile(File file) {
        try {
            file.getParentFile().mkdirs();
            if (file.createNewFile()) return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    public interface DownloadListener2 {
        void onSuccess();

        void onProgress(long totalBytes, long downloadedBytes, long increasedBytes);

        void onFailure(String errorMsg);
    }
}
