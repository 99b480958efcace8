/*
 * Polls the search fragment's refresh layout: each message checks whether the layout has returned
 * to RefreshState.None and, if so, resets the fragment's state; otherwise it posts message 1 on
 * the fragment's delayHandler after 500 ms.
 */
package com.zero.you.vip.fragments;

import android.os.Handler;
import android.os.Message;

import com.scwang.smartrefresh.layout.constant.RefreshState;

class SearchHandler
        extends Handler {
    final MultiPlaformSeachFragment fragment;

    SearchHandler(MultiPlaformSeachFragment multiPlaformSeachFragment) {
        this.fragment = multiPlaformSeachFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // With no refresh layout the polling stops here.
        if (this.fragment.refreshLayout != null) {
            if (this.fragment.refreshLayout.getState() == RefreshState.None) {
                this.fragment.resetState();
                return;
            }
            this.fragment.delayHandler.sendEmptyMessageDelayed(1, 500L);
        }
    }
}
