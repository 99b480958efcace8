/*
 * Runs at most one apk download at a time in a service that is both started and bound.
 * onStartCommand sets the downloading flag through download, and finish clears it on the main
 * thread just before stopSelf. The callback is one shared field, set through UpdateBinder. Every
 * report goes through mainHandler, so each callback call and each change of the flag happens on
 * the main thread, in the order it was posted. getInstallIntent turns the reported path into an
 * intent for the package installer.
 */
package com.zero.you.vip.activity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.ralradex.base.common.util.HashUtils;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.utils.FileDownloader;
import com.zero.you.vip.utils.WebViewFileProviderConfig;

import java.io.File;

/**
 * Downloads the new version's apk. A DownloadRequest binds to the service, hands it the callback
 * and starts it with the url; the file is checked against the md5 when one is given. The
 * callback hears of start, progress in percent, the finished file's path or the error, always on
 * the main thread.
 */
public class UpdateService extends Service {
    /**
     * Written by DownloadRequest.start and read back in onStartCommand.
     */
    static final String EXTRA_URL = "url";
    static final String EXTRA_MD5 = "md5";

    /**
     * Downloader callbacks post through this handler, so their reports reach the callback on the
     * main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UpdateBinder binder = new UpdateBinder();
    /**
     * Stays null until a bound client sets it, so every posted report checks it first. There is
     * only one field, so a later setCallback replaces the earlier callback.
     */
    DownloadCallback callback;
    /**
     * True from the start of download until finish's posted runnable runs.
     */
    private boolean downloading;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start that comes while a download is running is dropped, so a second url is ignored
        // until the first one finishes.
        if (intent != null && !downloading) {
            download(intent.getStringExtra(EXTRA_URL), intent.getStringExtra(EXTRA_MD5));
        }
        // If the system kills the service, it is not recreated.
        return START_NOT_STICKY;
    }

    private void download(String url, final String md5) {
        downloading = true;
        // getExternalFilesDir returns null when shared storage is not available, so the app's
        // internal files directory is used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getFilesDir();
        }
        // The name comes from the url's hash in hex, so the same url always maps to the same path.
        // For example, a hashCode of -1 gives update_ffffffff.apk.
        final File apk = new File(dir, "update_" + Integer.toHexString(url.hashCode()) + ".apk");
        // This is posted before the download begins, and the handler runs posts in order, so start
        // always reaches the callback before any progress.
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.start();
                }
            }
        });
        FileDownloader.download(this, url, apk.getAbsolutePath(), new FileDownloader.DownloadListener2() {
            // Starting at -1 makes sure the first percent is reported, even when it is 0.
            private int lastPercent = -1;

            @Override
            public void onSuccess() {
                boolean valid = true;
                // A null or empty md5 skips the check, and the file counts as valid.
                if (md5 != null && md5.length() > 0) {
                    try {
                        valid = md5.equalsIgnoreCase(HashUtils.md5(apk));
                    } catch (Exception e) {
                        // If hashing fails, the file is treated as a mismatch.
                        valid = false;
                    }
                }
                if (valid) {
                    finish(apk.getAbsolutePath());
                } else {
                    LogUtil.error("UpdateService", "md5 mismatch");
                    // The rejected file is deleted, so no bad apk stays at that path, and the
                    // callback then hears error.
                    apk.delete();
                    finish(null);
                }
            }

            @Override
            public void onProgress(long totalBytes, long downloadedBytes, long increasedBytes) {
                // An unknown or zero total is skipped, which keeps the division below from
                // dividing by zero.
                if (totalBytes <= 0) {
                    return;
                }
                // The product is computed in long before dividing. For example, 2,500,000 of
                // 10,000,000 bytes gives 25.
                final int percent = (int) (downloadedBytes * 100 / totalBytes);
                // Only a change of percent is posted, so there are at most 101 progress posts.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.update(percent);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                LogUtil.error("UpdateService", "download failed: " + errorMsg);
                finish(null);
            }
        });
    }

    /** Reports the path, or the error when it is null, and stops the service. */
    private void finish(final String apkPath) {
        // Posting this keeps the flag change and the final report on the main thread, after every
        // progress post made before it.
        post(new Runnable() {
            @Override
            public void run() {
                downloading = false;
                if (callback != null) {
                    if (apkPath != null) {
                        callback.onDownloadComplete(apkPath);
                    } else {
                        callback.error();
                    }
                }
                // A service that is still bound keeps running until it is unbound, even after
                // stopSelf.
                stopSelf();
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * The intent that installs the downloaded apk.
     */
    public static Intent getInstallIntent(Context context, String apkPath) {
        File apk = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The intent may be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, WebViewFileProviderConfig.FILE_PROVIDER_AUTHORITY, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        // This MIME type routes the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }

    /**
     * What the download reports; every call comes on the main thread.
     */
    public interface DownloadCallback {
        /**
         * Called once, before any progress report.
         */
        void start();

        /** Progress in percent, 0 to 100. */
        void update(int progress);

        /**
         * Gets the file that passed the md5 check, or the downloaded file when no md5 was given.
         */
        void onDownloadComplete(String apkPath);

        /**
         * Called for a download failure or an md5 mismatch.
         */
        void error();
    }

    /**
     * The service's binder: it takes the callback of the bound request.
     */
    public class UpdateBinder extends Binder {
        public void setCallback(DownloadCallback downloadCallback) {
            callback = downloadCallback;
        }
    }

    /**
     * One apk download: binds to the service, gives it the callback and starts it. The service
     * connection is kept, so the callback can unbind when the download ends.
     */
    public static class DownloadRequest {
        private final String url;
        private String md5;
        ServiceConnection connection;

        private DownloadRequest(String url) {
            this.url = url;
        }

        /**
         * The url is fixed here. The md5 is optional and can be added with setMd5.
         */
        public static DownloadRequest create(String url) {
            return new DownloadRequest(url);
        }

        /**
         * Returns this, so calls can be chained before start.
         */
        public DownloadRequest setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        public void start(Context context, DownloadCallback callback) {
            // The application context is used, so the binding and the service do not depend on the
            // calling activity.
            Context appContext = context.getApplicationContext();
            // The connection is stored before binding, so the wrapper can reach it later.
            connection = new UpdateServiceConnection(this, new UpdateCallbackWrapper(this, callback, appContext));
            Intent intent = new Intent(appContext, UpdateService.class);
            intent.putExtra(EXTRA_URL, url);
            intent.putExtra(EXTRA_MD5, md5);
            // BIND_AUTO_CREATE creates the service if it is not running. startService then
            // delivers the url and md5 through onStartCommand, using the same intent.
            appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            appContext.startService(intent);
        }
    }
}
