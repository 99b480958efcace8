/*
 * Implements the guide callback that pager items use to reach their DrawFragment. It shows the
 * first-use guide, builds the more-options sheet, reports the current position, re-enables paging
 * when no panel is open, opens the comment panel as a child fragment, and applies an updated
 * comment to the matching video. All the state it reads and writes lives in the fragment. The
 * more-action handler and the comment listener it creates keep a reference back to this callback.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPDrawGuideView;
import com.bytedance.sdk.dp.internal.model.Comment;
import com.bytedance.sdk.dp.internal.model.VideoItem;
import com.bytedance.sdk.dp.internal.settings.SettingsManager;
import com.bytedance.sdk.dp.internal.utils.UserConfig;

class DrawPageCallback implements DrawGuideHelper.GuideCallback {

    final DrawFragment fragment;

    DrawPageCallback(DrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showGuide() {
        // The guide is shown only on page 0, after the draw is ready, when the user config says it
        // has not been shown, and when developer params do not turn it off.
        if (fragment.viewPager == null || fragment.viewPager.getCurrentItem() != 0) {
            return;
        }

        if (!fragment.isDrawReady()) {
            return;
        }

        if (UserConfig.getInstance().isGuideShown()) {
            return;
        }

        // 使用开发者自定义配置
        if (fragment.drawParams != null && !fragment.drawParams.mIsShowGuide) {
            return;
        }

        try {
            // Creating the guide only while guideView is null stops repeated calls from stacking
            // guides; errors while building it are swallowed.
            if (fragment.guideView == null) {
                fragment.guideView = new DPDrawGuideView(fragment.context());
                fragment.guideView.show(true, (ViewGroup) fragment.rootView);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void showMoreSheet(View view, VideoItem item) {
        // Each call builds a new sheet manager and replaces the fragment's reference; a null item
        // marks the sheet as having no item.
        fragment.sheetManager = DrawSheetManager.create(fragment.activity());
        fragment.sheetManager.setCallback(new DrawMoreActionHandler(this));
        fragment.sheetManager.setHasItem(item != null);
    }

    @Override
    public int currentPosition() {
        return fragment.currentPosition;
    }

    /**
     * Only ever turns paging on, never off. It returns early while the comment panel exists, while
     * a sub panel exists with the sheet visible, or while the more sheet is showing, and it leaves
     * paging unchanged when auto-play is disabled.
     */
    @Override
    public void updateScrollLock() {
        // 评论弹层显示过程中，禁止上下滑动
        if (fragment.commentPanel != null) {
            return;
        }

        // 评论回复列表显示过程中，禁止上下滑动
        if (fragment.subPanel != null && fragment.sheetVisible) {
            return;
        }

        // 更多弹层显示过程中，禁止上下滑动
        if (fragment.sheetManager != null && fragment.sheetManager.isShowing()) {
            return;
        }

        // 允许滑动：没有弹层并且开启自动播放
        if (SettingsManager.getInstance().isAutoPlayEnabled() && fragment.viewPager != null) {
            fragment.viewPager.setPagingEnabled(true);
        }
    }

    @Override
    public void showCommentPanel(View anchor, VideoItem item) {
        // Replacing into the comment frame under one tag means opening the panel again swaps out
        // the previous panel rather than adding a second one.
        DrawCommentPanel panel = DrawCommentPanel.create(fragment.isSupportMode(),
                item.getDetailGroupId(),
                item.getDetailItemId(),
                item.getDetailExtra());
        panel.setItem(item);
        panel.setSourceType(fragment.sourceType);
        panel.setChannelId(fragment.channelId);
        panel.setListener(new DrawCommentListener(this));

        // Support mode uses the support fragment's child manager; the platform path needs API 17
        // (JELLY_BEAN_MR1) for child managers and otherwise falls back to the fragment's own
        // manager. commitAllowingStateLoss lets the commit run after state is saved without
        // throwing.
        if (fragment.isSupportMode()) {
            if (fragment.supportFragment != null) {
                fragment.supportFragment.getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.ttdp_draw_comment_frame,
                                panel.getFragment(), "dp_draw_comment_tag")
                        .commitAllowingStateLoss();
            }
        } else {
            if (fragment.platformFragment != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    fragment.platformFragment.getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.ttdp_draw_comment_frame,
                                    panel.getFragment2(), "dp_draw_comment_tag")
                            .commitAllowingStateLoss();
                } else {
                    fragment.platformFragment.getFragmentManager()
                            .beginTransaction()
                            .replace(R.id.ttdp_draw_comment_frame,
                                    panel.getFragment2(), "dp_draw_comment_tag")
                            .commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void updateComment(Comment comment) {
        try {
            // Updates only the first video whose group id equals the comment's. A comment with an
            // empty group id matches nothing, and any exception is swallowed.
            if (comment == null || fragment.adapter == null) {
                return;
            }

            int count = fragment.adapter.getCount();
            for (int i = 0; i < count; i++) {
                Object item = fragment.adapter.getItem(i);
                if (item instanceof VideoItem) {
                    VideoItem video = (VideoItem) item;
                    if (video.getGroupInfo() != null &&
                            !TextUtils.isEmpty(comment.getGroupId()) &&
                            comment.getGroupId().equals(video.getGroupInfo().getGroupId())) {
                        video.updateComment(comment);
                        break;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
