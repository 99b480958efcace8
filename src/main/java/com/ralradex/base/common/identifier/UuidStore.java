/*
 * Supplies an identifier that lasts across launches. It checks an in-memory cache first, then
 * shared preferences, and otherwise generates a new value. A new value takes a random UUID without
 * dashes (32 hex characters), appends 56 zeros to make 88 characters, hashes the result and keeps
 * the first 16 characters. readPref returns an empty string on any failure, which leads to a fresh
 * id.
 */
package com.ralradex.base.common.identifier;

import android.content.Context;

import com.ralradex.base.common.util.HashUtils;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;

import java.util.UUID;

public class UuidStore {
    /**
     * Once set, it short-circuits every later call in the process, so preferences are read at most
     * once.
     */
    private static String cachedUuid;
    private static final String KEY_UID_CAC = ".freg.rfewty";

    public static String getOrCreateUuid(Context context) {
        if (cachedUuid != null) {
            return cachedUuid;
        }
        String sharedPrefsName = "";
        String storedUuid = readPref(context, KEY_UID_CAC, sharedPrefsName);

        cachedUuid = storedUuid;
        if (StringUtils.isEmpty(cachedUuid)) {
            cachedUuid = UUID.randomUUID().toString().replace("-", "");
            cachedUuid += "00000000000000000000000000000000000000000000000000000000";
            // substring(0, 16) throws StringIndexOutOfBoundsException if the hash string is
            // shorter than 16 characters.
            cachedUuid = "" + HashUtils.hash(cachedUuid).substring(0, 16);
        }

        // Writes the value back even when it was just loaded, which persists a newly generated id
        // on first use.
        savePref(context, KEY_UID_CAC, cachedUuid, sharedPrefsName);

        return cachedUuid;
    }

    private static boolean savePref(Context context, String key, String value, String sharedPrefsName) {
        boolean success = false;
        try {
            // commit writes synchronously; its boolean result is ignored, so success only means no
            // exception was thrown.
            context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
            success = true;
        } catch (Exception e) {
        }
        return success;
    }

    private static String readPref(Context context, String key, String sharedPrefsName) {
        try {
            return context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE).getString(key, "");
        } catch (Exception e) {
            LogUtil.error("", e);
            return "";
        }
    }
}
