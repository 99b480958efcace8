/*
 * Identifies the current process by its pid in ActivityManager's running-process list.
 * getCurrentProcessName returns the name listed for this pid. isMainProcess compares that entry
 * with the application's declared process name, which is the name the main process runs under.
 */
package com.zero.you.vip.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

public class ProcessUtils {

    public static String getCurrentProcessName(Context ctx) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        // A null list means the name cannot be determined. Null is also returned when this pid is
        // not listed.
        if (processInfos == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public static String getProcessName(Context context) throws PackageManager.NameNotFoundException {
        // ApplicationInfo.processName is the application's declared process name, which defaults
        // to the package name.
        return context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).processName;
    }

    /**
     * 是否是主进程
     */
    public static boolean isMainProcess(Context context) {
        int myPid = android.os.Process.myPid();
        String processName = null;
        try {
            processName = getProcessName(context);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed lookup is reported as not the main process rather than rethrown.
            return false;
        }
        return isProcessMatch(context, myPid, processName);
    }

    /**
     * 查看进程号和进程名是否匹配
     *
     * @param context     上下文对象
     * @param pid         pid
     * @param processName 进程名
     */
    public static boolean isProcessMatch(Context context, int pid, String processName) {
        if (processName == null) {
            return false;
        }
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        // The first entry with a matching pid decides the result. For example, a component running
        // in process "<package>:push" fails the equals check against "<package>", so the result is
        // false.
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == pid) {
                if (processInfo.processName.equals(processName)) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        // When no entry has this pid, the result is no match.
        return false;
    }
}
