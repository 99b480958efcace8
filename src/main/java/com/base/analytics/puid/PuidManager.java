package com.base.analytics.puid;

import android.content.Context;

import com.base.analytics.util.LogUtil;
import com.base.analytics.util.StringUtils;
import com.base.analytics.digest.FileDigestUtil;

import java.util.UUID;

public class PuidManager {
	private static String puid = null;

	private static final String EMPTY_VALUE = "";
	private static final String PUID_KEY = ".freg.rfewty";

	public static String getPuid(Context context) {
		LogUtil.logDebug("getPuid0: " + puid);
		if (puid != null) {
			return puid;
		}
		puid = readPreference(context, PUID_KEY, EMPTY_VALUE);
		if (StringUtils.isEmpty(puid)) {
			// New id: first 16 chars of the digest of a padded random UUID
			puid = UUID.randomUUID().toString().replace("-", "");
			puid += "00000000000000000000000000000000000000000000000000000000";
			puid = EMPTY_VALUE + FileDigestUtil.digest(puid).substring(0, 16);
		}
		writePreference(context, PUID_KEY, puid, EMPTY_VALUE);
		LogUtil.logDebug("getPuid1: " + puid);
		return puid;
	}

	private static String readPreference(Context context, String key, String defValue) {
		try {
			return context.getSharedPreferences(defValue, Context.MODE_PRIVATE).getString(key, "");
		} catch (Exception e) {
			LogUtil.logError(e);
		}
		return "";
	}

	private static boolean writePreference(Context context, String key, String value, String defValue) {
		try {
			context.getSharedPreferences(defValue, Context.MODE_PRIVATE).edit().putString(key, value).commit();
			return true;
		} catch (Exception e) {
		}
		return false;
	}
}
