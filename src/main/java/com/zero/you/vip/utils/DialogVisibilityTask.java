/*
 * Runnable that makes the view with id viewId inside a TipPopup's dialog content visible, provided
 * the content view exists and contains that view. TipPopup holds one instance as visibilityTask,
 * and its handler's callbacks can be cleared through removeCallbacks.
 */
package com.zero.you.vip.utils;

import android.view.View;

import com.ralradex.base.common.util.LogUtil;

class DialogVisibilityTask implements Runnable {
    final TipPopup holder;

    DialogVisibilityTask(TipPopup holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        LogUtil.error("Runnable is excuted,dialog.getContentView()!=null ?"
                + (holder.dialog.getContentView()));
        // Guards against content that is not yet set and against a layout without the id; in
        // either case run only logs.
        if (holder.dialog.getContentView() != null &&
                holder.dialog.getContentView().findViewById(
                        holder.viewId) != null) {
            LogUtil.error("dialog.getContentView().findViewById(viewId)!=null");
            // Visibility changes only when the view is not already VISIBLE, so repeated runs have
            // no further effect.
            if (holder.dialog.getContentView().findViewById(holder.viewId).getVisibility() != View.VISIBLE) {
                LogUtil.error("Runnable is excuted");
                holder.dialog.getContentView()
                        .findViewById(holder.viewId)
                        .setVisibility(View.VISIBLE);
            }
        }
    }
}
