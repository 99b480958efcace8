package com.bytedance.sdk.dp.proguard.draw;

/**
 * Keeps the draw page up to date with its comment panel: paging stops while the panel is open and
 * comes back when it closes.
 */
class DrawCommentListener implements DrawCommentPanel.Listener {

    final DrawPageCallback owner;

    DrawCommentListener(DrawPageCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onShow(DrawCommentPanel panel) {
        owner.fragment.commentPanel = panel;
        if (owner.fragment.viewPager != null) {
            owner.fragment.viewPager.setPagingEnabled(false);
        }
    }

    @Override
    public void onDismiss(DrawCommentPanel panel) {
        if (owner.fragment.commentPanel == panel) {
            owner.fragment.commentPanel = null;
        }
        owner.updateScrollLock();
    }
}
