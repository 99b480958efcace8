/* Stand-in written for this project for the JPush push service: a custom (pass-through) message. */
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {
    public String messageId;
    public String message;
}
