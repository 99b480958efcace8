/* Stand-in written for this project for the JPush push service: a command result. */
package cn.jpush.android.api;

public class CmdMessage {
}
