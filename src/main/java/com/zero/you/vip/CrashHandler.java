/*
 * Process-wide handler for uncaught exceptions. init stores the context, remembers the previous
 * default handler and installs this singleton in its place. On a crash with a non-null throwable,
 * it starts a looper thread, collects package and Build fields into the infos map, runs the
 * crash-log step and then kills the process. A null throwable is passed to the previous handler if
 * one exists.
 */
package com.zero.you.vip;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ralradex.base.common.util.LogUtil;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created eagerly, so getInstance never returns null. init must still be called before a crash
     * so that context is set.
     */
    private static CrashHandler instance = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;
    private Map<String, String> infos = new HashMap();
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss SSS");

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        // Captured before the replacement so that uncaughtException can delegate to it.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Delegation happens only when handleException returns false, which here means a null
        // throwable. If it returns false and no previous handler exists, control falls through to
        // the sleep and kill below.
        if (!handleException(throwable) && this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, throwable);
            return;
        }
        try {
            // Waits 500 ms before the process is killed. An interrupt is only logged, and the kill
            // still follows.
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            LogUtil.error("CrashHandler", "error : " + e);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    private boolean handleException(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        new LooperThread(this).start();
        collectDeviceInfo(this.context);
        saveCrashLog(throwable);
        return true;
    }

    public void collectDeviceInfo(Context context) {
        try {
            // Looks up this app's PackageInfo. Its version name goes into infos, or the string
            // "null" when it is absent, together with the version code as text.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                String versionName = packageInfo.versionName == null ? "null" : packageInfo.versionName;
                String versionCode = packageInfo.versionCode + "";
                this.infos.put("versionName", versionName);
                this.infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error("CrashHandler", "an error occured when collect package info" + e);
        }
        // Reads every field declared on Build by reflection. get(null) works only for static
        // fields. Each failure, including toString on a null value, is logged for that field
        // alone, so the loop continues.
        for (Field field : Build.class.getDeclaredFields()) {
            try {
                field.setAccessible(true);
                this.infos.put(field.getName(), field.get(null).toString());
                LogUtil.info("CrashHandler", field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                LogUtil.error("CrashHandler", "an error occured when collect crash info" + e);
            }
        }
    }

    private String saveCrashLog(Throwable throwable) {
        return "";
    }
}
