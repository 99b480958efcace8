/*
 * Asks the PackageManager for the app's label, the names of installed packages, and a single
 * package's info. The last three methods catch their failures and return a partial list, null or
 * false instead of throwing.
 */
package com.ralradex.base.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Package Utils
 */
public class PackageUtils {

    public static String getAppName(Context context) {
        PackageManager pm = null;
        ApplicationInfo applicationInfo = null;
        try {
            pm = context.getApplicationContext().getPackageManager();
            // Looks up this app's own package with flags 0, and the label is then read from the
            // resulting ApplicationInfo.
            applicationInfo = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        return (String) pm.getApplicationLabel(applicationInfo);
    }

    public static List<String> getInstalledPackageNames(Context context) {
        List<String> packageNames = new ArrayList<>();
        try {
            PackageManager packageManager = context.getPackageManager();
            // GET_ACTIVITIES | GET_SERVICES also fill in component lists, though only packageName
            // is kept. On any failure the method returns the names gathered so far, possibly none.
            List<PackageInfo> packages = packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
            for (PackageInfo packageInfo : packages) {
                packageNames.add(packageInfo.packageName);
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        return packageNames;
    }

    public static PackageInfo getPackageInfo2(Context context, String packageName) {
        if (packageName == null)
            return null;
        try {
            PackageManager pm;
            try {
                // get VirtualCore's unhooked PackageManager
                Class<?> virtualCoreClass = Class.forName("com.lody.virtual.client.core.VirtualCore");
                // getCore is invoked statically with a null receiver, and its result becomes the
                // receiver of getUnHookPackageManager. Any reflection failure, including a missing
                // class, drops to the fallback below.
                Method getCore = virtualCoreClass.getMethod("getCore");
                Object core = getCore.invoke(null);
                Method getUnHookPackageManager = virtualCoreClass.getMethod("getUnHookPackageManager");
                pm = (PackageManager) getUnHookPackageManager.invoke(core);
            } catch (Exception e) {
                pm = context.getPackageManager(); // get system PackageManager
                if (pm == null)
                    return null;
            }
            // Flags 0 ask for basic PackageInfo only; a NameNotFoundException or any other
            // Throwable yields null.
            return pm.getPackageInfo(packageName, 0);
        } catch (Throwable ignore) {
            return null;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (packageName == null)
            return false;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // the catch turns that into false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null)
                return true;
        } catch (Throwable ignore) {
        }
        return false;
    }
}
