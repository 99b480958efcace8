/*
 * Creates and shows a ReactNativeDialog for a context key and reports the resulting token to a
 * React Native callback through ErrorReporter. If a given token's dialog is already showing, that
 * token is reported and nothing new is created. On failure the dialog may be dismissed and the
 * token is released from DialogTokenManager. The error is then reported together with the token.
 */
package com.zero.you.vip.reactnative.dialog;

import android.app.Dialog;
import android.content.Context;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.zero.you.vip.reactnative.base.ContextRegistry;
import com.zero.you.vip.reactnative.base.ErrorReporter;

final class ShowDialogTask implements Runnable {

    final Callback callback;
    final String contextKey;
    final String dialogToken;
    final String dialogName;
    final ReadableMap params;
    final String backgroundName;
    final boolean nestParams;

    ShowDialogTask(Callback callback, String contextKey, String dialogToken, String dialogName, ReadableMap params, String backgroundName, boolean nestParams) {
        this.callback = callback;
        this.contextKey = contextKey;
        this.dialogToken = dialogToken;
        this.dialogName = dialogName;
        this.params = params;
        this.backgroundName = backgroundName;
        this.nestParams = nestParams;
    }

    @Override
    public void run() {
        // reportError with a null error is how success is reported in this class.
        final ErrorReporter reporter = new ErrorReporter(callback);
        final Context context = ContextRegistry.getInstance().findContext(contextKey);
        // A token whose dialog exists but is not showing falls through, and a new dialog is
        // created and bound to that same token.
        if (dialogToken != null) {
            Dialog dialog = DialogTokenManager.getInstance().getDialogByToken(dialogToken);
            if (dialog != null && dialog.isShowing()) {
                /** 已有Dialog存在，不继续创建 */
                WritableMap dialogResult = Arguments.createMap();
                dialogResult.putString("DialogToken", dialogToken);
                reporter.reportError(null, dialogResult);
                return;
            }
        }
        Dialog dialog = null;
        try {
            dialog = new ReactNativeDialog(context, dialogName, params, dialogToken, backgroundName, nestParams);
            dialog.show();
            // Read back from the manager because the constructor creates a new token when
            // dialogToken is null.
            String token = DialogTokenManager.getInstance().getTokenByDialog(dialog);
            WritableMap dialogResult = Arguments.createMap();
            dialogResult.putString("DialogToken", token);
            reporter.reportError(null, dialogResult);
        } catch (Throwable throwable) {
            // dialog is non-null only if construction succeeded, for example when show() threw;
            // whether to dismiss is left to the module's shouldDismissDialog.
            if (RNDialogReactModule.instance != null && RNDialogReactModule.instance.shouldDismissDialog(context) && dialog != null) {
                dialog.dismiss();
            }
            // Prefers the caller's token, else the one the constructor made; if construction threw
            // with no caller token it stays null and removeToken receives null.
            String failedToken = dialogToken;
            if (failedToken == null && dialog != null) {
                failedToken = DialogTokenManager.getInstance().getTokenByDialog(dialog);
            }
            DialogTokenManager.getInstance().removeToken(failedToken);
            WritableMap dialogResult = Arguments.createMap();
            dialogResult.putString("DialogToken", failedToken);
            reporter.reportError(throwable, dialogResult);
        }
    }
}
