/*
 * Base for the SDK's activities. onCreate first passes the window to the subclass's initWindow,
 * then takes the subclass's layout, which is either a ready View or a layout resource id. It
 * places that content under a second, initially empty FrameLayout overlay inside one root
 * FrameLayout, and sets the root as the content view. Subclasses later put runtime views into the
 * overlay through addViewToContainer and can tear down WebViews with releaseWebViews.
 */
package com.bytedance.sdk.dp.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.core.web.WebViewUtils;
import com.bytedance.sdk.dp.internal.utils.ActivityRegistry;

/**
 * 统一的Activity，管理窗口和布局，还有其它通用的逻辑
 */
public abstract class BaseActivity extends FragmentActivity {

    protected FrameLayout frameContainer;

    protected View contentView;

    /**
     * Called from onCreate before any content view is set, so window changes apply before layout;
     * the window may be null.
     */
    protected abstract void initWindow(@Nullable Window window);

    /**
     * Must return a View or a boxed int layout id; any other type makes the cast in onCreate throw
     * ClassCastException, and null throws NullPointerException.
     */
    protected abstract Object getLayout();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initWindow(getWindow());

        Object layout = getLayout();
        if (layout instanceof View) {
            contentView = (View) layout;
        } else {
            // Inflated with a null root, so the layout's own root LayoutParams are dropped and the
            // MATCH_PARENT params below apply instead.
            contentView = LayoutInflater.from(this).inflate((int) layout, null, false);
        }

        FrameLayout container = new FrameLayout(this);
        container.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Added after contentView, so anything placed in this overlay draws on top of the layout.
        frameContainer = new FrameLayout(this);
        container.addView(frameContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(container);
    }

    /**
     * 这里是动态加载的视图，添加到容器内
     */
    protected void addViewToContainer(View view) {
        if (view == null) {
            return;
        }

        // frameContainer is only set in onCreate; a view added before then is silently dropped.
        if (frameContainer != null) {
            frameContainer.addView(view);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityRegistry.unregister(this);
    }

    /**
     * Each non-null view is cleaned and then destroyed; the per-view catch lets the loop continue
     * if one of them throws.
     */
    protected void releaseWebViews(WebView... webViews) {
        if (webViews == null) {
            return;
        }

        for (WebView view : webViews) {
            try {
                if (view == null) {
                    continue;
                }
                WebViewUtils.cleanWebView(this, view);
                WebViewUtils.destroyWebView(view);
            } catch (Throwable t) {
            }
        }
    }
}
