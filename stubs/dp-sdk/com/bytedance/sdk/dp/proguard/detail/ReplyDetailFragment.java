// Stand-in written for this project for the DP content SDK: the panel with the replies to a
// comment, a page that the news detail page's script names.
package com.bytedance.sdk.dp.proguard.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.web.DPWebView;
import com.bytedance.sdk.dp.core.web.WebSettingsHelper;
import com.bytedance.sdk.dp.internal.model.VideoItem;
import com.bytedance.sdk.dp.internal.webclient.DPWebViewClient;

public class ReplyDetailFragment extends PanelFragment {

    private String url;

    public static ReplyDetailFragment newInstance(boolean supportMode, VideoItem feed, String category,
                                                  String url, int replyCount) {
        ReplyDetailFragment fragment = new ReplyDetailFragment();
        fragment.url = url;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.WHITE);
        root.setClickable(true);
        DPWebView webView = new DPWebView(inflater.getContext());
        WebSettingsHelper.get(inflater.getContext()).setJavaScriptEnabled(true).bindWebView(webView);
        webView.setWebViewClient(new DPWebViewClient(null));
        if (url != null) {
            webView.loadUrl(url);
        }
        int top = Math.round(44 * inflater.getContext().getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams webParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webParams.topMargin = top;
        root.addView(webView, webParams);
        TextView closeView = new TextView(inflater.getContext());
        closeView.setText(R.string.ttdp_str_back);
        closeView.setGravity(Gravity.CENTER);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        root.addView(closeView, new FrameLayout.LayoutParams(top * 2, top));
        return root;
    }
}
