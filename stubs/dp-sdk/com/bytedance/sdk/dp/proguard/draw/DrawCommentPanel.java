// Stand-in written for this project for the DP content SDK's comment panel over a draw page. The
// SDK shows the item's comment page from its service; none is reachable here, so the panel shows
// that there are no comments, and a close button.
package com.bytedance.sdk.dp.proguard.draw;

import android.content.Context;
import android.content.res.Resources;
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
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.web.DPWebView;
import com.bytedance.sdk.dp.internal.model.VideoItem;

import java.util.concurrent.atomic.AtomicBoolean;

public class DrawCommentPanel {

    final AtomicBoolean closing = new AtomicBoolean(false);
    /** The comment page; none without a comment service. */
    String url;
    DPWebView webView;

    private final long groupId;
    private VideoItem item;
    private int sourceType;
    private String channelId;
    private Listener listener;
    private Fragment fragment;
    private android.app.Fragment fragment2;
    private View panelView;

    private DrawCommentPanel(long groupId) {
        this.groupId = groupId;
    }

    public static DrawCommentPanel create(boolean supportMode, long groupId, long itemId, String extra) {
        return new DrawCommentPanel(groupId);
    }

    public void setItem(VideoItem item) {
        this.item = item;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new PanelFragment();
            ((PanelFragment) fragment).panel = this;
        }
        return fragment;
    }

    public android.app.Fragment getFragment2() {
        if (fragment2 == null) {
            fragment2 = new PanelFragment2();
            ((PanelFragment2) fragment2).panel = this;
        }
        return fragment2;
    }

    Context getPanelContext() {
        return panelView == null ? null : panelView.getContext();
    }

    Resources getPanelResources() {
        return panelView == null ? null : panelView.getResources();
    }

    /** Takes the panel away at once. */
    void dismiss() {
        if (fragment != null && fragment.isAdded()) {
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        if (fragment2 != null && fragment2.isAdded()) {
            fragment2.getFragmentManager().beginTransaction().remove(fragment2).commitAllowingStateLoss();
        }
        if (listener != null) {
            listener.onDismiss(this);
        }
    }

    /** Slides the panel out, then takes it away. */
    void close() {
        if (panelView == null) {
            dismiss();
            return;
        }
        panelView.animate().translationY(panelView.getHeight()).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                closing.set(false);
                dismiss();
            }
        }).start();
    }

    View createView(Context context) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);
        TextView tip = new TextView(context);
        tip.setText(R.string.ttdp_str_no_comment_tip);
        tip.setGravity(Gravity.CENTER);
        root.addView(tip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView closeView = new TextView(context);
        closeView.setId(R.id.ttdp_draw_comment_close);
        closeView.setText(R.string.ttdp_str_cancel);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        closeView.setPadding(pad, pad, pad, pad);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!closing.getAndSet(true)) {
                    close();
                }
            }
        });
        root.addView(closeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        panelView = root;
        if (listener != null) {
            listener.onShow(this);
        }
        return root;
    }

    /** Hears the panel open and close. */
    public interface Listener {
        void onShow(DrawCommentPanel panel);

        void onDismiss(DrawCommentPanel panel);
    }

    public static class PanelFragment extends Fragment {
        DrawCommentPanel panel;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            return panel == null ? null : panel.createView(inflater.getContext());
        }
    }

    public static class PanelFragment2 extends android.app.Fragment {
        DrawCommentPanel panel;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return panel == null ? null : panel.createView(inflater.getContext());
        }
    }
}
