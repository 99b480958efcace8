/* Stand-in written for this project for the JPush push service: a notification. */
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    /** The extra fields of the notification, as JSON. */
    public String notificationExtras;
}
