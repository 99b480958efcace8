/*
 * Every read and write gets its SharedPreferences through the private prefs helpers, which all end
 * in getSharedPreferences on an application context with MODE_PRIVATE. The methods that take a
 * file rely on BcBuyApplication.getAppContext() being available. Writes go through edit() and
 * apply(). The untyped get overloads are chosen by the type of the default value.
 */
package com.zero.you.vip.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.zero.you.vip.BcBuyApplication;

/**
 * Shared preferences: the (context, key, default) calls use the app's default file; the
 * (file, key, value) calls name the file and use the application context.
 */
public class SpUtils {
    /**
     * Every method that takes a context uses this file; changing the name leaves values in the old
     * file unread.
     */
    public static final String FILE_NAME = "share_data";

    private SpUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return prefs(context, FILE_NAME);
    }

    private static SharedPreferences prefs(Context context, String file) {
        return context.getApplicationContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs(String file) {
        return prefs(BcBuyApplication.getAppContext(), file);
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The overload is chosen at compile time by the default: get(ctx, "n", 0) runs getInt and
     * get(ctx, "n", 0L) runs getLong. A key stored under another type makes SharedPreferences
     * throw ClassCastException.
     */
    public static String get(Context context, String key, String def) {
        return getString(context, key, def);
    }

    public static int get(Context context, String key, int def) {
        return getInt(context, key, def);
    }

    public static long get(Context context, String key, long def) {
        return getLong(context, key, def);
    }

    public static boolean get(Context context, String key, boolean def) {
        return getBoolean(context, key, def);
    }

    /**
     * Stores by the value's type: Integer, Long, Boolean and Float as such, anything else as its
     * string form (null removes the key).
     */
    public static void put(Context context, String key, Object value) {
        write(prefs(context), key, value);
    }

    public static String get(String file, String key, String def) {
        return prefs(file).getString(key, def);
    }

    public static int get(String file, String key, int def) {
        return prefs(file).getInt(key, def);
    }

    public static long get(String file, String key, long def) {
        return prefs(file).getLong(key, def);
    }

    public static boolean get(String file, String key, boolean def) {
        return prefs(file).getBoolean(key, def);
    }

    public static void put(String file, String key, Object value) {
        write(prefs(file), key, value);
    }

    /**
     * Only FILE_NAME is touched; a key in a named file can be removed with put(file, key, null).
     */
    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static void delete(Context context, String key) {
        remove(context, key);
    }

    /**
     * Types other than the four are stored via toString: a Double 1.5 becomes the string "1.5", so
     * it must be read with a String getter, and getFloat or getInt on that key would throw
     * ClassCastException.
     */
    private static void write(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply returns without waiting for the disk write; reads see the change at once.
        editor.apply();
    }
}
