/*
 * Reads and writes string and long values in one private SharedPreferences file named
 * "RewardVideoEcpm", held in a static field that each method opens on first use. After that, the
 * Context passed to any method is ignored.
 */
package com.ralradex.base.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPrefs {
    /**
     * Public and shared by all callers; assigning it elsewhere sends every method to that
     * preferences object.
     */
    public static SharedPreferences prefs;

    public static void clearAll(Context context) {
        if (prefs == null)
            prefs = context.getSharedPreferences("RewardVideoEcpm", Context.MODE_PRIVATE);
        // Removes every key in the file, including keys written through other code that uses the
        // same field.
        prefs.edit().clear().apply();
    }

    public static void putString2(Context context, String key, String value) {
        if (prefs == null)
            prefs = context.getSharedPreferences("RewardVideoEcpm", Context.MODE_PRIVATE);
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following getString sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("RewardVideoEcpm", Context.MODE_PRIVATE);
        }
        return prefs.getString(key, defaultValue);
    }

    public static void putLong2(Context context, String key, long value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("RewardVideoEcpm", Context.MODE_PRIVATE);
        }
        prefs.edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("RewardVideoEcpm", Context.MODE_PRIVATE);
        }
        return prefs.getLong(key, defaultValue);
    }

    public static Map<String, ?> getAll(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("RewardVideoEcpm", Context.MODE_PRIVATE);
        }
        // Returns every stored entry keyed by name, and each value keeps the type it was stored
        // with.
        return prefs.getAll();
    }


}
