/*
 * Built with the activity that shows the prompt and used as a dialog button listener. onClick
 * picks a settings intent by API level, checks that some activity can handle it, and starts it
 * from the stored activity.
 */
package com.zero.you.vip.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Positive button of NotificationPermissionDialog: closes the prompt and opens the app's
 * notification settings, or its details page where that screen is missing.
 */
final class NotificationSettingsClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    NotificationSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent;
        // The per-app notification screen with EXTRA_APP_PACKAGE exists from API 26 (Android 8.0);
        // older versions go straight to the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        // A null result means no activity handles the intent; switching to the details page keeps
        // startActivity from failing with ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
