/*
 * Stand-in written for this project for the Pinduoduo rebate SDK, under the short names the app's
 * code uses. Start-up needs nothing here, and a page is handed to the installed Pinduoduo app as a
 * plain view intent on its own scheme; no Pinduoduo service is asked, and the back link goes
 * nowhere. When no Pinduoduo app takes it, the SDK shows the web page of that path itself
 * (PddPageActivity).
 */
package com.xunmeng.duoduojinbao;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class g_2 {
    private static final String PDD_PACKAGE = "com.xunmeng.pinduoduo";
    private static final String PDD_SCHEME = "pinduoduo://com.xunmeng.pinduoduo/";
    private static final String PDD_WEB = "https://mobile.yangkeduo.com/";

    private static Application application;

    /** Start-up result: true when the SDK is ready. */
    public interface a_2 {
        void a(boolean isEnable);
    }

    /** Starts the SDK. */
    public static void a(Application app, final a_2 listener) {
        application = app;
        new Handler(Looper.getMainLooper()).post(() -> listener.a(true));
    }

    /** Opens a page, given as its path after the Pinduoduo scheme, in the Pinduoduo app. */
    public static void a(String path, String backUrl) {
        if (application == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PDD_SCHEME + path))
                .setPackage(PDD_PACKAGE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(application.getPackageManager()) == null) {
            intent.setPackage(null).setClass(application, PddPageActivity.class).setData(Uri.parse(PDD_WEB + path));
        }
        application.startActivity(intent);
    }
}
