/*
 * Page callbacks for the web view activity: a finished page hides the loading view. On an error,
 * the description is shown in the title view only when no title was given, or when the title is
 * blank and the url contains a fixed host string.
 */
package com.zero.you.vip.activity;

import android.view.View;

import com.zero.you.vip.fragments.IWebViewFragment;

class WebViewLoadCallback extends IWebViewFragment.WebViewCallback<Object> {
    final BaseWebViewActivity activity;
    final String title;
    final String url;

    WebViewLoadCallback(BaseWebViewActivity activity, String title, String url) {
        this.activity = activity;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onPageFinished(Object view, String url) {
        //隐藏loading页面
        activity.dismissLoading();
    }

    @Override
    public void onPageError(Object webView, String description) {
        // This checks the title and url captured at construction, not the url of the page that
        // failed.
        if (title == null
                || (title.trim().isEmpty() && url.contains("shandw.com"))
        ) {
            activity.titleView.setVisibility(View.VISIBLE);
            activity.titleView.setText(description);
        }
    }
}
