/*
 * Supplies a persistent per-install identifier. getPuid returns the static cache if set; otherwise
 * it reads shared preferences, generates a random ID when nothing is stored, and writes the result
 * back. Later calls in the same process skip preference access.
 */
package com.base.analytics.puid;

import android.content.Context;

import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;
import com.ralradex.base.common.util.HashUtils;

import java.util.UUID;

public class PuidManager {
	/**
	 * Process-wide cache shared by all callers, null until the first getPuid.
	 */
	private static String puid = null;

	private static final String EMPTY_VALUE = "";
	private static final String PUID_KEY = ".freg.rfewty";

	public static String getPuid(Context context) {
		LogUtil.debug("getPuid0: " + puid);
		if (puid != null) {
			return puid;
		}
		puid = readPreference(context, PUID_KEY, EMPTY_VALUE);
		if (StringUtils.isEmpty(puid)) {
			// New id: first 16 chars of the digest of a padded random UUID
			puid = UUID.randomUUID().toString().replace("-", "");
			puid += "00000000000000000000000000000000000000000000000000000000";
			puid = EMPTY_VALUE + HashUtils.hash(puid).substring(0, 16);
		}
		// Written even when the value was just read, so the first call in each process commits to
		// storage.
		writePreference(context, PUID_KEY, puid, EMPTY_VALUE);
		LogUtil.debug("getPuid1: " + puid);
		return puid;
	}

	private static String readPreference(Context context, String key, String prefsName) {
		try {
			// A missing key gives "", and a failed read is logged and also gives "", so either
			// case makes getPuid generate a new ID.
			return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
		} catch (Exception e) {
			LogUtil.error("", e);
		}
		return "";
	}

	private static boolean writePreference(Context context, String key, String value, String prefsName) {
		try {
			// commit writes synchronously; any exception is swallowed and shows only as the false
			// return, which getPuid ignores.
			context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
			return true;
		} catch (Exception e) {
		}
		return false;
	}
}
