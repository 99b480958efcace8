/*
 * Tracks app launches in the key-value store reached through InstallRecordUtil: a raw launch
 * counter, the last launch time, the number of distinct calendar days with a launch, the current
 * streak of consecutive days, and first-launch flags both overall and per version code.
 * recordLaunch drives the updates and should run once per launch, since each call advances the
 * counter and overwrites the stored last launch time that the day comparisons depend on. Day tests
 * use the device's default calendar and time zone.
 */
package com.base.analytics.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.base.analytics.prefs.InstallRecordUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class LaunchUtil {
    /**
     * Store name passed to every InstallRecordUtil call in this class.
     */
    public static final String PREF_NAME = "launch_pre";
    static final String FIRST_LAUNCH = "first_launch";
    static final String LAST_LAUNCH_TIME = "last_launch_time";

    static final String LAUNCH_DAY_COUNT = "launch_day_count";// 启动的天数
    static final String CONTINU_LAUNCH_DAY_COUNT = "continu_launch_day_count";// 连续启动的天数
    public static final String LAST_SHARE_TIME = "last_share_time";//上次分享时间
    /**
     * ms per minute.
     */
    public static final long ONE_MINUTE = 60 * 1000L;
    /**
     * ms per hour.
     */
    public static final long ONE_HOUR = 60 * 60 * 1000L;
    /**
     * ms per day.
     */
    public static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    /**
     * The previous launch time must be read before it is overwritten with now, because the
     * day-count and streak decisions compare against that older value. On the very first launch
     * the day count starts at 1 and the first-launch flags are cleared. Any failure is printed and
     * swallowed so recording cannot throw into the caller.
     */
    public static void recordLaunch(Context context) {
        try {
            int lcCount = getLcCount(context);
            InstallRecordUtil.put(context, PREF_NAME, "lc_count", lcCount + 1);
            long currentTime = System.currentTimeMillis();
            long lastLaunchTime = InstallRecordUtil.get(context, PREF_NAME, LAST_LAUNCH_TIME, 0l);
            InstallRecordUtil.put(context, PREF_NAME, LAST_LAUNCH_TIME, currentTime);
            if (isFirstLaunch(context)) {
                InstallRecordUtil.put(context, PREF_NAME, LAST_LAUNCH_TIME, currentTime);
                setLaunchDayCount(context, 1);
                markLaunched(context);
            } else {
                int launchDayCount = getLaunchDayCount(context);
                // Only a change of calendar day counts: launches at 23:00 and then 09:00 the next
                // morning add one day and extend the streak, while a second launch at 23:30 the
                // same evening changes neither; a gap of more than a day resets the streak to 1.
                if (!isSameDay(lastLaunchTime, currentTime)) {
                    setLaunchDayCount(context, launchDayCount + 1);
                    if (isYesterday(lastLaunchTime, currentTime)) {
                        int continuLaunchDayCount = getContinuLaunchDayCount(context);
                        setContinuLaunchDayCount(context, continuLaunchDayCount + 1);
                    } else {
                        setContinuLaunchDayCount(context, 1);
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    public static void setLaunchDayCount(Context context, int launchDayCount) {
        InstallRecordUtil.put(context, PREF_NAME, LAUNCH_DAY_COUNT, launchDayCount);
    }

    /**
     * Compares year, month and day-of-month in the default time zone, so 23:59 and 00:01 of the
     * next day count as different days although they are two minutes apart.
     */
    private static boolean isSameDay(long launchTime, long now) {
        Date launchDate = new Date(launchTime);
        Date nowDate = new Date(now);
        Calendar launchCalendar = Calendar.getInstance();
        launchCalendar.setTime(launchDate);

        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(nowDate);
        return launchCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)
                && launchCalendar.get(Calendar.MONTH) == nowCalendar.get(Calendar.MONTH)
                && launchCalendar.get(Calendar.DAY_OF_MONTH) == nowCalendar.get(Calendar.DAY_OF_MONTH);

    }

    /**
     * Counts whole 24-hour periods since the stored launch time, not calendar days: 36 hours ago
     * gives 1, and a stored time in the future gives 0. Because recordLaunch overwrites the stored
     * time, calling this after recordLaunch in the same launch returns 0.
     */
    public static int getDaysSinceLastLaunch(Context context) {
        long lastLaunch = InstallRecordUtil.get(context, PREF_NAME, LAST_LAUNCH_TIME, 0l);
        long interv = System.currentTimeMillis() - lastLaunch;
        if (interv <= 0) {
            return 0;
        }
        return (int) (interv / (ONE_DAY));
    }


    /***
     * 设置连续启动的天数
     */
    public static void setContinuLaunchDayCount(Context context,
                                                int continu_LauncherDayCount) {
        Log.d("DialogAskToRate", "setContinuLauncherDayCount---------"
                + continu_LauncherDayCount);

        InstallRecordUtil.put(context, PREF_NAME, CONTINU_LAUNCH_DAY_COUNT,
                continu_LauncherDayCount);

    }

    /**
     * Formatting now as yyyy-MM-dd and parsing it back yields midnight at the start of now's day
     * in the default time zone. The last launch counts as yesterday when it is at or after the
     * midnight 24 hours earlier and strictly before today's: with today's midnight M, a launch at
     * M minus 10 hours qualifies, one at M minus 30 hours does not. If parsing fails, nowDate2
     * keeps the moment of the call instead of midnight.
     */
    private static boolean isYesterday(long launchTime, long now) {

        Date launchDate = new Date(launchTime);
        Date nowDate = new Date(now);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String str = formatter.format(nowDate);
        Date nowDate2 = new Date();
        try {
            nowDate2 = formatter.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long diff = nowDate2.getTime() - launchDate.getTime();
        if (diff <= 0)
            return false;
        if (diff > 0 && diff <= (ONE_DAY)) {
            return true;
        }
        return false;
    }

    public static int getLaunchDayCount(Context context) {
        return InstallRecordUtil.get(context, PREF_NAME, LAUNCH_DAY_COUNT, 0);
    }

    /**
     * Defaults to 1, unlike the day count's 0, so a streak read before anything is recorded
     * reports one day.
     */
    public static int getContinuLaunchDayCount(Context context) {
        return InstallRecordUtil.get(context, PREF_NAME, CONTINU_LAUNCH_DAY_COUNT, 1);
    }

    public static long getLastLaunchTime(Context context) {
        return InstallRecordUtil.get(context, PREF_NAME, LAST_LAUNCH_TIME, 0l);
    }

    public static int getLcCount(Context context) {
        try {
            return InstallRecordUtil.get(context, PREF_NAME, "lc_count", 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 程序安装后第一次启动
     */
    public static boolean isFirstLaunch(Context context) {
        return InstallRecordUtil.get(context, PREF_NAME, FIRST_LAUNCH, true);
    }

    /**
     * The flag key appends the version code to FIRST_LAUNCH, so version code 12 reads
     * first_launch12 and each version has its own flag. If the package lookup fails, true is
     * returned.
     */
    public static boolean isFirstLaunchForVersion(final Context context) {
        boolean isFirstLaunchForVersion = true;
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            final int pkgVersionCode = packageInfo.versionCode;
            isFirstLaunchForVersion = InstallRecordUtil.get(context, PREF_NAME, FIRST_LAUNCH + pkgVersionCode, true);
        } catch (final Exception e) {
            LogUtil.logError(new Throwable().getStackTrace()[0].toString() + " Exception ", e);
        }
        return isFirstLaunchForVersion;
    }

    /**
     * Clears the global first-launch flag and then the flag for the installed version code; if the
     * package lookup fails, only the global flag is cleared.
     */
    public static void markLaunched(Context context) {

        InstallRecordUtil.put(context, PREF_NAME, FIRST_LAUNCH, Boolean.FALSE);
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            final int pkgVersionCode = packageInfo.versionCode;
            InstallRecordUtil.put(context, PREF_NAME, FIRST_LAUNCH + pkgVersionCode, Boolean.FALSE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
