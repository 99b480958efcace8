/* Stand-in written for this project for the JPush push service: how notifications look. */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    /** The small icon's drawable id. */
    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
    }
}
