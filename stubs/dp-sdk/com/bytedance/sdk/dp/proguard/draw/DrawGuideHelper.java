// Stand-in written for this project for the DP content SDK: what a draw page item asks of its
// page (the guide, the more sheet, the comment panel, paging).
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.bytedance.sdk.dp.internal.model.Comment;
import com.bytedance.sdk.dp.internal.model.VideoItem;

public final class DrawGuideHelper {

    private DrawGuideHelper() {
    }

    public interface GuideCallback {
        void showGuide();

        void showMoreSheet(View view, VideoItem item);

        int currentPosition();

        void updateScrollLock();

        void showCommentPanel(View anchor, VideoItem item);

        void updateComment(Comment comment);
    }
}
