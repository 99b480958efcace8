/* Stand-in written for this project for the JPush push service: a tag or alias operation result. */
package cn.jpush.android.api;

public class JPushMessage {
}
