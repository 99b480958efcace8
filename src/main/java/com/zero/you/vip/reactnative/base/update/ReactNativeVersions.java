/*
 * Tracks two React Native versions: the one shipped in the app's assets, read from the rn_verson
 * asset, and the last one installed from an update, kept in the react_native_sp preferences.
 * getLastReactNativeVersion never reports a version that compares lower than the asset version.
 * saveLastVersion writes the preference that it reads.
 */
package com.zero.you.vip.reactnative.base.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zero.you.vip.push.PushHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class ReactNativeVersions {

    private static String lastVersion;
    private static String assetVersion;

    public static String getLastReactNativeVersion(Context context) {
        if (context == null) {
            return null;
        }
        // After the first call the result stays in a static field. A later saveLastVersion changes
        // what this returns only while the field is still null, as in a new process.
        if (lastVersion == null) {
            SharedPreferences spf = context.getSharedPreferences("react_native_sp", Context.MODE_PRIVATE);
            String assetV = getAssetVersion(context);
            lastVersion = spf.getString("last_version", null);
            // A missing saved value, or one comparing less than or equal to the asset version, is
            // replaced by the asset version.
            if (lastVersion == null || PushHelper.compareVersions(lastVersion, assetV) <= 0) {
                lastVersion = assetV;
            }
        }
        Log.e("testUpdate", "lastReactNativeVersion:" + lastVersion);
        return lastVersion;
    }

    public static String getAssetVersion(Context context) {
        if (assetVersion != null) {
            return assetVersion;
        }
        if (context == null) {
            return null;
        }
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open("rn_verson"));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            StringBuilder result = new StringBuilder();
            // Lines are joined without separators and then trimmed. An unreadable asset returns
            // null after the stack trace is printed.
            while ((line = bufReader.readLine()) != null)
                result.append(line);
            return result.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void saveLastVersion(Context context, String version) {
        SharedPreferences spf = context.getSharedPreferences("react_native_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("last_version", version);
        // commit writes synchronously, so the version is stored before the method returns.
        editor.commit();
    }

}
