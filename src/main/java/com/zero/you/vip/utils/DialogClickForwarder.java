package com.zero.you.vip.utils;

import android.view.View;

import com.zero.you.vip.widget.CustomDialog;

/**
 * 原样转发点击事件
 */
class DialogClickForwarder implements CustomDialog.OnContentReadyListener {
    final ExcitationDialogHelper owner;
    final ExcitationDialogHelper.ViewClickListener listener;

    DialogClickForwarder(ExcitationDialogHelper owner, ExcitationDialogHelper.ViewClickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onContentReady(View view) {
        listener.onViewClick(view);
    }
}
