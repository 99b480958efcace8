/*
 * Intercepts the hardware back key on a ReactNativeDialog. The dialog stays open, and the React
 * Native side gets an onNativeDialogHardwareBackPress event carrying the dialog's token.
 */
package com.zero.you.vip.reactnative.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

class BackKeyListener implements DialogInterface.OnKeyListener {

    final ReactNativeDialog dialog;

    BackKeyListener(ReactNativeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only key-down events with a repeat count of 0 are forwarded. Other events return false.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                /** 硬件返回键事件不直接关闭Dialog，而由RN层代码关闭 */
                String dialogToken = DialogTokenManager.getInstance().getTokenByDialog(this.dialog);
                WritableMap originParam = Arguments.createMap();
                originParam.putString("dialogToken", dialogToken);
                RNDialogReactModule.sendDialogEvent(this.dialog.getContext(), "onNativeDialogHardwareBackPress", originParam);
                // Returning true consumes the press, so the Dialog does not handle it itself and
                // closing is left to the React Native code.
                return true;
            }
        }
        return false;
    }
}
