// Stand-in written for this project for the DP content SDK: what a page tells of its loading,
// through DPWebViewClient and DPWebChromeClient.
package com.bytedance.sdk.dp.internal.web;

public abstract class BaseWebClient {

    /** 0 to 100. */
    protected void onProgress(int progress) {
    }

    protected void onPageFinish(String url) {
    }

    protected void onPageError(String url, int errorCode, String description) {
    }

    /** Lets the SDK's clients in another package reach the hooks. */
    public static void progress(BaseWebClient client, int progress) {
        if (client != null) {
            client.onProgress(progress);
        }
    }

    public static void finish(BaseWebClient client, String url) {
        if (client != null) {
            client.onPageFinish(url);
        }
    }

    public static void error(BaseWebClient client, String url, int errorCode, String description) {
        if (client != null) {
            client.onPageError(url, errorCode, description);
        }
    }
}
