/*
 * White overlay that shows either a loading indicator or an error view over the news page.
 * initView inflates the layout and looks up both children. showLoading and showError then only
 * switch which child is visible and make the overlay itself VISIBLE, while hide removes the whole
 * overlay. Its children start in the loading state.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPLoadingView;
import com.bytedance.sdk.dp.core.view.news.DPNewsErrorView;

public class DPNewsStatusView extends FrameLayout {

    private DPLoadingView loadingView;

    private DPNewsErrorView errorView;

    public DPNewsStatusView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DPNewsStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DPNewsStatusView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Hides the loading view before revealing the error, so only one state shows at a time.
     */
    public void showError() {
        loadingView.setVisibility(GONE);
        errorView.show(true);
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public DPNewsErrorView getErrorView() {
        return errorView;
    }

    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
        errorView.show(false);
        setVisibility(View.VISIBLE);
    }

    public void setRetryListener(OnClickListener listener) {
        retryListener = listener;
    }

    /**
     * Holds the listener passed to setRetryListener; the error view's own retry click goes to a
     * StatusRetryClickListener built around this view.
     */
    OnClickListener retryListener;

    private void initView(Context context) {
        // A clickable, focusable overlay takes touches itself, so taps don't reach the content
        // beneath it.
        setClickable(true);
        setFocusable(true);
        setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.ttdp_news_status_view, this, true);

        loadingView = findViewById(R.id.ttdp_detail_text_status_loading);
        errorView = findViewById(R.id.ttdp_detail_text_status_error);

        errorView.setRetryListener(new StatusRetryClickListener(this));

        loadingView.setVisibility(View.VISIBLE);
        errorView.show(false);
    }
}
