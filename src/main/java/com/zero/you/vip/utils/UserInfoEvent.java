package com.zero.you.vip.utils;

/**
 * The broadcast action sent when the user's info changes; both names carry the same action, so
 * what is sent under one is received under the other.
 */
public class UserInfoEvent {
    public static final String ACTION_USER_INFO_CHANGED = "com.zero.you.vip.USER_INFO_CHANGED";
    public static final String USER_INFO_CHANGED = ACTION_USER_INFO_CHANGED;

    private UserInfoEvent() {
    }
}
