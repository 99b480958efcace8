/*
 * Adapts a TipPopup.ViewClickListener to CustomDialog's content-ready callback by passing the
 * ready view straight to the listener.
 */
package com.zero.you.vip.utils;

import android.view.View;

import com.zero.you.vip.widget.CustomDialog;

/**
 * 原样转发点击事件
 */
class DialogClickForwarder implements CustomDialog.OnContentReadyListener {
    final TipPopup owner;
    final TipPopup.ViewClickListener listener;

    DialogClickForwarder(TipPopup owner, TipPopup.ViewClickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onContentReady(View view) {
        // The listener must be non-null, because it is called without a check.
        listener.onViewClick(view);
    }
}
