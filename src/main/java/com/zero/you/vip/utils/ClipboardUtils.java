/*
 * Clipboard helpers. One replaces the primary clip with blank plain text, and the other returns
 * the trimmed text of the first clip item. Both catch every Throwable, so callers never see an
 * exception.
 */
package com.zero.you.vip.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import com.ralradex.base.common.util.LogUtil;

public class ClipboardUtils {

    private static final String TAG = "ClipboardUtils";

    /**
     * 清空剪贴板内容
     *
     * @param ctx Context
     */
    public static void clearClipboard(Context ctx) {
        try {
            ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
            // Without a clipboard service the method returns quietly and leaves the clip
            // unchanged.
            if (cm == null)
                return;
            ClipData cd = ClipData.newPlainText(null, "");
            //适配三星机型
            if (Build.BRAND.toLowerCase().contains("samsung")) {
                cd = ClipData.newPlainText(null, " ");
            }
            cm.setPrimaryClip(cd);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static String getClipboardText(Context mContext) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData data = clipboardManager.getPrimaryClip();
            if (null == data) {
                LogUtil.error(TAG, "data is " + data);

                return "";
            }
            // A clip with no items makes getItemAt throw. The outer catch turns that into "", the
            // same result as a null clip, a null item or null text.
            ClipData.Item item = data.getItemAt(0);
            if (null == item) {
                LogUtil.error(TAG, "item is " + item);
                return "";
            }
            if (null == item.getText()) {
                LogUtil.error(TAG, "item.getText() is " + item.getText());
                return "";
            }
            String content = item.getText().toString();
            LogUtil.error(TAG, "content is " + content.trim());

            // The text is trimmed, so a clip holding only whitespace, such as the single space set
            // for Samsung devices, comes back as "".
            return content.trim();
        } catch (Throwable e) {
            LogUtil.error(TAG, "报错了");
            return "";
        }

    }

}
