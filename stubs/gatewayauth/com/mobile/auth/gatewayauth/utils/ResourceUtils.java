/* Stand-in written for this project for the carrier one-click sign-in service: resource look-up. */
package com.mobile.auth.gatewayauth.utils;

import android.content.Context;

public class ResourceUtils {
    /** The id of the anim resource of that name in the app, or 0 when there is none. */
    public static int getAnimId(Context context, String name) {
        return context.getResources().getIdentifier(name, "anim", context.getPackageName());
    }
}
