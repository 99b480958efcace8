/*
 * Shows a non-cancelable alert asking the user to enable notifications, but only when
 * NotificationManagerCompat reports them disabled. The negative button just cancels; the positive
 * one hands the activity to NotificationSettingsClickListener.
 */
package com.zero.you.vip.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

import androidx.core.app.NotificationManagerCompat;

import com.zero.you.pin.R;

public class NotificationPermissionDialog {
    public static void showNotificationDialog(Activity activity) {
        boolean enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        if (!enabled) {
            AlertDialog myDialog = new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setCancelable(false)
                    .setMessage("“通知”中打开通知权限可以及时获取查看订单消息哦")
                    .setNegativeButton("取消", new CancelClickListener())
                    .setPositiveButton("去设置", new NotificationSettingsClickListener(activity))
                    .create();
            myDialog.show();
            // The buttons are recolored only after show(), because getButton returns null until
            // the dialog has been created.
            myDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            myDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        }
    }
}
