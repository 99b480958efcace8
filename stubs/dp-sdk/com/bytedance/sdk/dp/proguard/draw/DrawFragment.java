// Stand-in written for this project for the DP content SDK's draw video page. The SDK's page plays
// each item's video full screen, one page per swipe; no player or video service can be had here,
// so each page shows the item's cover, title and author. A page opened with DrawPlayArgs shows
// those items; otherwise DrawPresenter asks the stand-in RequestManager for the feed. The fields
// are those the SDK's own page helpers in this package read.
package com.bytedance.sdk.dp.proguard.draw;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPDrawGuideView;
import com.bytedance.sdk.dp.internal.model.VideoItem;
import com.bytedance.sdk.dp.internal.utils.Logger;

import java.util.List;

public class DrawFragment extends Fragment {

    /** Where the page's items come from: the feed (0), or items it was opened with (2). */
    static final int SOURCE_FEED = 0;
    static final int SOURCE_ARGS = 2;

    DPWidgetDrawParams drawParams;
    DrawPlayArgs args;
    View rootView;
    View emptyView;
    DrawViewPager viewPager;
    DrawAdapter adapter;
    NetworkStateView networkStateView;
    DrawPresenter presenter;
    DrawReporter reporter;
    DPDrawGuideView guideView;
    DrawSheetManager sheetManager;
    DrawCommentPanel commentPanel;
    DrawCommentPanel subPanel;
    boolean sheetVisible;
    int currentPosition;
    int sourceType;
    String channelId;
    Fragment supportFragment = this;
    /** Set only where the page runs as a platform fragment; this one is an androidx fragment. */
    android.app.Fragment platformFragment;

    public DrawFragment() {
    }

    void setup(DPWidgetDrawParams params, DrawPlayArgs args) {
        this.drawParams = params;
        this.args = args;
        this.sourceType = args == null ? SOURCE_FEED : SOURCE_ARGS;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        rootView = root;

        adapter = new DrawAdapter();
        viewPager = new DrawViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifyPageSelected(DrawFragment.this, position);
            }
        });
        root.addView(viewPager, match());

        TextView empty = new TextView(context);
        empty.setText(R.string.ttdp_str_draw_empty);
        empty.setTextColor(Color.WHITE);
        empty.setGravity(Gravity.CENTER);
        emptyView = empty;
        root.addView(emptyView, match());

        networkStateView = new NetworkStateView(context);
        root.addView(networkStateView, match());

        FrameLayout commentFrame = new FrameLayout(context);
        commentFrame.setId(R.id.ttdp_draw_comment_frame);
        root.addView(commentFrame, match());
        FrameLayout reportFrame = new FrameLayout(context);
        reportFrame.setId(R.id.ttdp_draw_report_frame);
        root.addView(reportFrame, match());

        if (drawParams == null || !drawParams.mIsHideClose) {
            ImageView close = new ImageView(context);
            close.setId(R.id.ttdp_draw_close);
            close.setImageResource(R.drawable.ttdp_close);
            close.setContentDescription(context.getString(R.string.ttdp_str_back));
            int size = Math.round(40 * context.getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START);
            lp.setMargins(size / 4, size, 0, 0);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
            root.addView(close, lp);
        }

        reporter = new DrawReporter();
        presenter = new DrawPresenter(this);
        if (sourceType == SOURCE_ARGS) {
            showItems(args.items(), args.startPosition());
        } else {
            showItems(null, 0);
            presenter.reload();
        }
        return root;
    }

    private static FrameLayout.LayoutParams match() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Shows the items, starting at the given page, and the empty view when there are none. */
    void showItems(List<VideoItem> items, int position) {
        adapter.setItems(items);
        emptyView.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        if (adapter.getCount() > 0) {
            // The pager tells its listener only when the page changes.
            int before = viewPager.getCurrentItem();
            viewPager.setCurrentItem(position, false);
            if (viewPager.getCurrentItem() == before) {
                notifyPageSelected(this, before);
            }
        }
    }

    private void close() {
        if (drawParams != null && drawParams.mListener != null) {
            drawParams.mListener.onDPClose();
        }
        if (drawParams != null && drawParams.mCloseListener != null) {
            drawParams.mCloseListener.onClick(rootView);
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    static void notifyPageSelected(DrawFragment fragment, int position) {
        fragment.currentPosition = position;
        if (fragment.drawParams != null && fragment.drawParams.mListener != null) {
            try {
                fragment.drawParams.mListener.onDPPageChange(position);
            } catch (Throwable e) {
                Logger.d("DPDrawFragment", "error occurred: IDPDrawListener.onDPPageChange()", e);
            }
        }
    }

    Activity activity() {
        return getActivity();
    }

    Context context() {
        return getContext();
    }

    Resources resources() {
        return getResources();
    }

    /** This page is an androidx fragment. */
    boolean isSupportMode() {
        return true;
    }

    /** The page has its items on screen. */
    boolean isDrawReady() {
        return adapter != null && adapter.getCount() > 0 && isResumed();
    }

    /** The report page's key and type for this page. */
    String reportPageKey() {
        return "draw_video";
    }

    int reportPageType() {
        return sourceType;
    }
}
