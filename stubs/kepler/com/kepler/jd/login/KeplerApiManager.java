/*
 * Stand-in written for this project for the JD shopping SDK. Start-up needs nothing here, and a
 * link is handed to the installed JD app as a plain view intent; no JD service is asked. When no
 * JD app takes it, the SDK shows the page of the URL itself (KeplerPageActivity).
 */
package com.kepler.jd.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    private static final String JD_PACKAGE = "com.jingdong.app.mall";
    private static final WebViewService WEB_VIEW_SERVICE = new WebViewService();

    public static void asyncInitSdk(Application application, String appKey, String appSecret,
                                    final AsyncInitListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onSuccess);
    }

    public static WebViewService getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    public static class WebViewService {
        public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter,
                                       OpenAppAction action) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(JD_PACKAGE);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            boolean opened = intent.resolveActivity(context.getPackageManager()) != null;
            if (!opened) {
                intent.setPackage(null).setClass(context, KeplerPageActivity.class);
            }
            context.startActivity(intent);
            if (action != null) {
                action.onStatus(opened ? OpenAppAction.OPENED : OpenAppAction.NOT_OPENED, url);
            }
        }
    }
}
