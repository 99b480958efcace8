/*
 * Runs when a ReactNativeDialog is dismissed. It sends the React Native side an
 * onNativeDialogDismiss event with the dialog's token, then drops that token from
 * DialogTokenManager. It then calls any listener set through the dialog's overridden
 * setOnDismissListener, and finally unmounts the dialog's React root view.
 */
package com.zero.you.vip.reactnative.dialog;

import android.content.DialogInterface;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/**
 * 监听Dialog的dismiss动作
 * 移除缓存Token，通知RN层
 */
class DialogDismissListener implements DialogInterface.OnDismissListener {

    final ReactNativeDialog dialog;

    DialogDismissListener(ReactNativeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any failure in sending the event, removing the token or the chained listener is
        // swallowed, so the root view below is still unmounted.
        try {
            String dialogToken = DialogTokenManager.getInstance().getTokenByDialog(this.dialog);
            WritableMap originParam = Arguments.createMap();
            originParam.putString("dialogToken", dialogToken);
            RNDialogReactModule.sendDialogEvent(this.dialog.getContext(), "onNativeDialogDismiss", originParam);
            // The token is removed only after the event is built, because the lookup above needs
            // the dialog still mapped to it.
            DialogTokenManager.getInstance().removeToken(dialogToken);
            if (this.dialog.userDismissListener != null) {
                this.dialog.userDismissListener.onDismiss(dialog);
            }
        } catch (Throwable ignored) {
        }
        ReactRootView rootView = this.dialog.rootView;
        if (rootView != null) {
            rootView.unmountReactApplication();
            // Clearing the field makes a repeated dismiss skip the unmount.
            this.dialog.rootView = null;
        }
    }
}
