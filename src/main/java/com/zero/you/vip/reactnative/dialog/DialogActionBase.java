/*
 * Base for native dialog actions: it keeps the dialog token and context key and sends events such
 * as dismiss through NativeDialogBridge under that token.
 */
package com.zero.you.vip.reactnative.dialog;

public abstract class DialogActionBase {

    public String contextKey;

    public String token;

    protected void dismiss() {
        sendEvent("dismiss");
    }

    protected void sendEvent(String event) {
        NativeDialogBridge.getInstance().sendNativeDialogEvent(token, event, null);
    }
}
