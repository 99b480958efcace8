/*
 * Thin wrappers over AndroidX compat helpers for permission checks and for starting an activity
 * for a result with optional custom animations; plain Java with no native code.
 */
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

public class SupportJarUtils {
    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, String enterResName, String exitResName) {
        Bundle options = null;

        // Custom animations apply only when both names are non-empty. For example, an enter name
        // that is set with an exit name that is empty or null leaves options null, so the default
        // transition is used.
        if (!TextUtils.isEmpty(enterResName) && !TextUtils.isEmpty(exitResName)) {
            int enterResId = ResourceUtils.getAnimId(activity, enterResName);
            int exitResId = ResourceUtils.getAnimId(activity, exitResName);
            ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(activity, enterResId,
                    exitResId);
            options = compat.toBundle();
        }

        ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }

}
