/*
 * Acts as TipPopup's dismiss callback: it logs the owner dialog's content view and the view id,
 * then schedules the owner's visibility task on the owner's handler.
 */
package com.zero.you.vip.utils;

import com.ralradex.base.common.util.LogUtil;

/**
 * 附着到窗口后，延迟 3 秒执行任务
 */
class AttachWindowListener implements TipPopup.DismissCallback {
    final TipPopup owner;
    final int viewId;

    AttachWindowListener(TipPopup owner, int viewId) {
        this.owner = owner;
        this.viewId = viewId;
    }

    @Override
    public void onDismiss() {
        LogUtil.error("onAttachWindow is excuted,dialog.getContentView()!=null ?" + owner.dialog.getContentView());
        LogUtil.error("onAttachWindow is excuted,viewId is :" + viewId);
        // The task runs 3000 ms after onDismiss. This relies on the owner's handler and
        // visibilityTask being set before the callback fires.
        owner.handler.postDelayed(owner.visibilityTask, 3000);
    }
}
