/*
 * Click handler for a dialog that depends on UserManager having a Tb uid. With one, it dismisses
 * the dialog and posts message 1 carrying tag to the fragment's handler. Without one, it opens
 * BindTbDialogActivity and leaves the dialog open.
 */
package com.zero.you.vip.fragments;

import android.os.Message;
import android.view.View;

import com.ralradex.analytics.event.AppEvents;
import com.zero.you.vip.activity.BindTbDialogActivity;
import com.zero.you.vip.ad.UserManager;

import com.zero.you.vip.widget.CustomDialog;

class TbBindClickListener implements View.OnClickListener {
    final TaobaoSpikeDetailsFragment fragment;
    final CustomDialog callback;
    final String tag;

    TbBindClickListener(TaobaoSpikeDetailsFragment fragment, CustomDialog callback, String tag) {
        this.fragment = fragment;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        // An event is logged through AppEvents only when the fragment has a sourceTag.
        if (fragment.sourceTag != null) {
            if (fragment.getArguments() != null) {
                fragment.getArguments().getString("page", null);
                fragment.getArguments().getString("view", null);
            }
            AppEvents.StubEvents.ignore(fragment.sourceTag, "tb");
        }
        if (UserManager.getInstance().hasTbUid()) {
            callback.dismiss();
            Message message = fragment.handler.obtainMessage(1, tag);
            fragment.handler.sendMessage(message);
        } else {
            fragment.openActivity(BindTbDialogActivity.class);
        }
    }
}
