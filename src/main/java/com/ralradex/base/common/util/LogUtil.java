/*
 * Wraps android.util.Log with a fixed tag, an optional sub-tag joined by a hyphen, and splitting
 * of long messages into pieces of at most 3500 characters. Every printing method checks the
 * enabled flag first. Because isEnabled returns false, enabled is false and nothing is printed.
 */
package com.ralradex.base.common.util;

import android.util.Log;

/**
 * 分级日志打印
 */
public class LogUtil {

    /**
     * Base tag: formatTag appends "-subTag", so error("X", m) logs under "Zero_LOG-X" and a null
     * sub-tag leaves "Zero_LOG".
     */
    private static String tag = "Zero_LOG";
    /**
     * Read once when the class loads, so the flag stays fixed for the life of the process.
     */
    private static boolean enabled = isEnabled();

    public static void debug(String message) {
        debug(null, message);
    }

    public static void error(String message) {
        error(null, message);
    }

    public static void info(String message) {
        info(null, message);
    }

    public static void warn(String subTag, String message) {
        if (!enabled)
            return;
        String[] split = splitMessage(message);
        for (String next : split) {
            Log.w(tag + formatTag(subTag), next);
        }
    }

    private static String[] splitMessage(String message) {
        int length = message.length();
        // 超过 3500 字符的日志拆分成多条
        int size = 3500;
        if (length <= size)
            return new String[]{message};

        // 计算要被拆分成的条数
        String[] splits = new String[message.length() / size + 1];
        for (int i = 0; i < splits.length; i++) {
            int start = i * size;
            int end = (i + 1) * size;
            end = end > message.length() ? message.length() : end;
            splits[i] = message.substring(start, end);
        }
        return splits;
    }

    public static void debug(String subTag, String message) {
        if (!enabled)
            return;
        String[] split = splitMessage(message);
        for (String next : split) {
            Log.d(tag + formatTag(subTag), next);
        }
    }

    public static void error(String subTag, String message) {
        error(subTag, message, null);
    }

    public static void info(String subTag, String message) {
        if (!enabled)
            return;
        String[] split = splitMessage(message);
        for (String next : split) {
            Log.i(tag + formatTag(subTag), next);
        }
    }

    private static String formatTag(String subTag) {
        return subTag == null ? "" : "-" + subTag;
    }

    public static void error(String message, Throwable throwable) {
        error(null, message, throwable);
    }

    public static void error(String subTag, String message, Throwable throwable) {
        if (!enabled)
            return;
        String[] split = splitMessage(message);
        for (String next : split) {
            // Each piece carries the throwable, so a split message prints the stack trace once per
            // piece.
            Log.e(tag + formatTag(subTag), next, throwable);
        }
    }

    public static boolean isEnabled() {
        return false;
    }
}
