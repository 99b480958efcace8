/*
 * Holds one process-wide snapshot of device, build, telephony, display, locale, storage and
 * identifier values, mostly as strings. collectDeviceInfo fills the fields in one pass, and each
 * source is read in its own try block, so a failure affects only that field. Most failed or empty
 * string reads store the marker "NULL", numeric sizes fall back to 0, and the method returns the
 * same instance. The advertising id arrives separately: fetchIdfa runs an IdfaFetchTask in the
 * background, which writes the static tmpIdfa and this instance's idfa and sets completed.
 * collectDeviceInfo copies tmpIdfa, so running it before the fetch finishes stores "NULL".
 */
package com.ralradex.base.common.identifier;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.ralradex.base.common.util.FileUtils;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.NetworkUtils;
import com.ralradex.base.common.util.PackageUtils;
import com.ralradex.base.common.util.StorageUtils;
import com.ralradex.base.common.util.ThreadUtils;
import com.ralradex.base.common.util.TimeUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo {
    /**
     * Static so that the value found by IdfaFetchTask outlives it and is picked up by later
     * collectDeviceInfo calls; it stays null until a lookup succeeds.
     */
    public static String tmpIdfa = null;
    /**
     * Byte counts from StorageUtils; both stay 0 when a read throws.
     */
    long innerSDcardAvailableSize;
    long innerSDcardTotalSize;
    String locale;
    String timeZone;
    String model;
    String brand;
    String os;
    String serialno;
    String android_id;
    String dsws;
    String phonenum;
    String simserialnumber;
    String simcountryiso;
    String simoperator;
    String simoperatorname;
    String simstate;
    String voicemailnumber;
    String networkcountryiso;
    String networkoperator;
    String networkoperatorname;
    String networktype;
    String phonetype;
    String externalStoragePermissionState;
    String wifiadess;
    String bluetoothadess;
    String screensize;
    String screendensity;
    String getcid;
    String getlac;
    String uid;
    String imsi;
    String imei;
    /**
     * Holds "1" or "0", never "NULL"; "0" also covers a failed check.
     */
    String isWifi;
    String os_release;
    String os_bid;
    String min_sdk;
    String manufacturer;
    String product;
    String cpu_abi;
    String rom_display;
    String device;
    String fingerprint;
    String board;
    String bootloader;
    String selfpn;
    String selfvc;
    String country;
    String lang;
    String idfa;

    String inV;
    long extSDcardTotalSize;
    long extSDcardAvailableSize;
    /**
     * Set from isNetworkUp at the end of collectDeviceInfo.
     */
    boolean isVPN;
    String allow3rdInstall;

    float mPkgName;

    String oaid;

    String zg;
    String zl;
    String zt;

    /**
     * Set by IdfaFetchTask after one lookup attempt, whether it succeeded or not; later tasks then
     * skip the lookup and only run the callback.
     */
    boolean completed;

    public interface Callback {
        void onIdfaReady(DeviceInfo info);
    }

    /**
     * Returns true at the first interface that is up, has at least one address and matches the
     * name test. It returns false when there are no interfaces (null enumeration) or when anything
     * throws.
     */
    public boolean isNetworkUp() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            if (en == null) {
                return false;
            }
            for (NetworkInterface intf : Collections.list(en)) {
                if (intf.isUp() && intf.getInterfaceAddresses().size() != 0 && ("".equals(intf.getName()) || "".equals(intf.getName()))) {
                    return true;
                }
            }
            return false;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Private, so getInstance is the only way to get an instance. The byte counts start at 0, os
     * is fixed and the other string fields stay null until collected.
     */
    private DeviceInfo() {
        this.innerSDcardTotalSize = 0L;
        this.innerSDcardAvailableSize = 0L;
        this.extSDcardTotalSize = 0L;
        this.extSDcardAvailableSize = 0L;
        this.isVPN = false;
        this.os = "Android";
        this.completed = false;
    }

    /**
     * The holder class is initialised on the first call, so the instance is created lazily, and
     * JVM class initialisation makes that creation thread-safe.
     */
    public static DeviceInfo getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Reads only while the cached value is null or empty. Failure stores "NULL", which is not
     * empty, so later calls return "NULL" without retrying.
     */
    public String getAndroidId(Context ctx) {
        if (TextUtils.isEmpty(android_id)) {
            try {
                this.android_id = Settings.Secure.getString(ctx.getContentResolver(), "android_id");
                if (TextUtils.isEmpty(this.android_id)) {
                    this.android_id = "NULL";
                }
            } catch (Exception e) {
                this.android_id = "NULL";
            }
        }

        return android_id;
    }

    @SuppressLint("MissingPermission")
    public DeviceInfo collectDeviceInfo(Context ctx) {
        DisplayMetrics dm = null;

        // Every string field below follows the same pattern: read the value, replace an empty
        // result with "NULL", and store "NULL" if the read throws.
        try {
            this.timeZone = TimeUtils.getGmtOffsetString();
            if (TextUtils.isEmpty(this.timeZone)) {
                this.timeZone = "NULL";
            }
        } catch (Exception e) {
            this.timeZone = "NULL";
        }

        try {
            this.brand = Build.BRAND;
            if (TextUtils.isEmpty(this.brand)) {
                this.brand = "NULL";
            }
        } catch (Exception e) {
            this.brand = "NULL";
        }

        try {
            this.model = Build.MODEL;
            if (TextUtils.isEmpty(this.model)) {
                this.model = "NULL";
            }
        } catch (Exception e) {
            this.model = "NULL";
        }

        try {
            // Calls the static SystemProperties.get(String) by reflection; the receiver passed to
            // invoke is ignored for a static method. A missing class, method or access error
            // stores "NULL".
            Class clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", new Class[]{String.class});
            this.serialno = (String) get.invoke(clazz, new Object[]{"ro.serialno"});
            if (TextUtils.isEmpty(this.serialno)) {
                this.serialno = "NULL";
            }
        } catch (Exception e) {
            this.serialno = "NULL";
        }

        try {
            // For example "en-US"; on failure the field keeps its previous value, which is null on
            // the first run.
            this.locale = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Unlike getAndroidId, this rereads the value on every collection and overwrites any
            // cached one.
            this.android_id = Settings.Secure.getString(ctx.getContentResolver(), "android_id");
            if (TextUtils.isEmpty(this.android_id)) {
                this.android_id = "NULL";
            }
        } catch (Exception e) {
            this.android_id = "NULL";
        }

        try {
            this.os_release = Build.VERSION.RELEASE;
            if (TextUtils.isEmpty(this.os_release)) {
                this.os_release = "NULL";
            }
        } catch (Exception e) {
            this.os_release = "NULL";
        }

        try {
            // String form of the API level, for example "26".
            this.min_sdk = Build.VERSION.SDK;
            if (TextUtils.isEmpty(this.min_sdk)) {
                this.min_sdk = "NULL";
            }
        } catch (Exception e) {
            this.min_sdk = "NULL";
        }

        try {
            this.os_bid = Build.ID;
            if (TextUtils.isEmpty(this.os_bid)) {
                this.os_bid = "NULL";
            }
        } catch (Exception e) {
            this.os_bid = "NULL";
        }

        try {
            this.manufacturer = Build.MANUFACTURER;
            if (TextUtils.isEmpty(this.manufacturer)) {
                this.manufacturer = "NULL";
            }
        } catch (Exception e) {
            this.manufacturer = "NULL";
        }

        try {
            this.product = Build.PRODUCT;
            if (TextUtils.isEmpty(this.product)) {
                this.product = "NULL";
            }
        } catch (Exception e) {
            this.product = "NULL";
        }

        try {
            this.cpu_abi = Build.CPU_ABI;
            if (TextUtils.isEmpty(this.cpu_abi)) {
                this.cpu_abi = "NULL";
            }
        } catch (Exception e) {
            this.cpu_abi = "NULL";
        }

        try {
            this.rom_display = Build.DISPLAY;
            if (TextUtils.isEmpty(this.rom_display)) {
                this.rom_display = "NULL";
            }
        } catch (Exception e) {
            this.rom_display = "NULL";
        }

        try {
            this.device = Build.DEVICE;
            if (TextUtils.isEmpty(this.device)) {
                this.device = "NULL";
            }
        } catch (Exception e) {
            this.device = "NULL";
        }

        try {
            this.fingerprint = Build.FINGERPRINT;
            if (TextUtils.isEmpty(this.fingerprint)) {
                this.fingerprint = "NULL";
            }
        } catch (Exception e) {
            this.fingerprint = "NULL";
        }

        // Preset so the field has a value even before the telephony lookup.
        this.imei = "NULL";
        boolean found = false;

        TelephonyManager manager = null;
        try {
            // If this lookup throws or returns null, manager stays null. Every manager call below
            // then throws, and its catch stores "NULL", so all telephony fields fall back to the
            // marker. A missing permission surfaces the same way, as a SecurityException.
            manager = (TelephonyManager) ctx.getSystemService("phone");
            // 获取IMEI/MEID
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.imei = manager.getImei();
            } else {
                this.imei = manager.getDeviceId();
            }
            LogUtil.debug("imei", imei);
            if (TextUtils.isEmpty(this.imei)) {
                this.imei = "NULL";
            }
        } catch (Exception e) {
            this.imei = "NULL";
        }

        try {
            this.imsi = manager.getSubscriberId();
            if (TextUtils.isEmpty(this.imsi)) {
                this.imsi = "NULL";
            }
        } catch (Exception e) {
            this.imsi = "NULL";
        }

        try {
            this.dsws = manager.getDeviceSoftwareVersion();
            if (TextUtils.isEmpty(this.dsws)) {
                this.dsws = "NULL";
            }
        } catch (Exception e) {
            this.dsws = "NULL";
        }

        try {
            this.phonenum = manager.getLine1Number();
            if (TextUtils.isEmpty(this.phonenum)) {
                this.phonenum = "NULL";
            }
        } catch (Exception e) {
            this.phonenum = "NULL";
        }

        try {
            // Integer.toString never returns an empty string, so only an exception leads to "NULL"
            // here and for simstate and networktype.
            this.phonetype = Integer.toString(manager.getPhoneType());
            if (TextUtils.isEmpty(this.phonetype)) {
                this.phonetype = "NULL";
            }
        } catch (Exception e) {
            this.phonetype = "NULL";
        }

        try {
            this.simserialnumber = manager.getSimSerialNumber();
            if (TextUtils.isEmpty(this.simserialnumber)) {
                this.simserialnumber = "NULL";
            }
        } catch (Exception e) {
            this.simserialnumber = "NULL";
        }

        try {
            this.simcountryiso = manager.getSimCountryIso();
            if (TextUtils.isEmpty(this.simcountryiso)) {
                this.simcountryiso = "NULL";
            }
        } catch (Exception e) {
            this.simcountryiso = "NULL";
        }

        try {
            this.simoperator = manager.getSimOperator();
            if (TextUtils.isEmpty(this.simoperator)) {
                this.simoperator = "NULL";
            }
        } catch (Exception e) {
            this.simoperator = "NULL";
        }

        try {
            this.simoperatorname = manager.getSimOperatorName();
            if (TextUtils.isEmpty(this.simoperatorname)) {
                this.simoperatorname = "NULL";
            }
        } catch (Exception e) {
            this.simoperatorname = "NULL";
        }

        try {
            this.simstate = Integer.toString(manager.getSimState());
            if (TextUtils.isEmpty(this.simstate)) {
                this.simstate = "NULL";
            }
        } catch (Exception e) {
            this.simstate = "NULL";
        }

        try {
            this.voicemailnumber = manager.getVoiceMailNumber();
            if (TextUtils.isEmpty(this.voicemailnumber)) {
                this.voicemailnumber = "NULL";
            }
        } catch (Exception e) {
            this.voicemailnumber = "NULL";
        }

        try {
            this.networkcountryiso = manager.getNetworkCountryIso();
            if (TextUtils.isEmpty(this.networkcountryiso)) {
                this.networkcountryiso = "NULL";
            }
        } catch (Exception e) {
            this.networkcountryiso = "NULL";
        }

        try {
            this.networkoperator = manager.getNetworkOperator();
            if (TextUtils.isEmpty(this.networkoperator)) {
                this.networkoperator = "NULL";
            }
        } catch (Exception e) {
            this.networkoperator = "NULL";
        }

        try {
            this.networkoperatorname = manager.getNetworkOperatorName();
            if (TextUtils.isEmpty(this.networkoperatorname)) {
                this.networkoperatorname = "NULL";
            }
        } catch (Exception e) {
            this.networkoperatorname = "NULL";
        }

        try {
            this.networktype = Integer.toString(manager.getNetworkType());
            if (TextUtils.isEmpty(this.networktype)) {
                this.networktype = "NULL";
            }
        } catch (Exception e) {
            this.networktype = "NULL";
        }

        // Holds the API level, a dash and the permission result, for example "30-true". Before API
        // 23 permissions were granted at install, so "true" is appended without a check.
        this.externalStoragePermissionState = String.valueOf(Build.VERSION.SDK_INT) + "-";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.externalStoragePermissionState += ctx.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        } else {
            this.externalStoragePermissionState += Boolean.valueOf(true);
        }

        this.wifiadess = "NULL";
        try {
            this.isWifi = NetworkUtils.isWifiConnected(ctx) ? "1" : "0";
        } catch (Exception e) {
            this.isWifi = "0";
        }

        this.bluetoothadess = "NULL";

        try {
            // If any step fails, dm becomes null. The dm reads below then throw
            // NullPointerException, and both screen fields become "NULL".
            dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) ctx.getSystemService("window");
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(dm);
        } catch (Exception e) {
            dm = null;
        }

        try {
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            // For example "1080*2340" for a 1080 by 2340 pixel display.
            this.screensize = Integer.toString(width) + "*" + Integer.toString(height);
            if (TextUtils.isEmpty(this.screensize)) {
                this.screensize = "NULL";
            }
        } catch (Exception e) {
            this.screensize = "NULL";
        }

        try {
            this.screendensity = Float.toString(dm.density);
            if (TextUtils.isEmpty(this.screendensity)) {
                this.screendensity = "NULL";
            }
        } catch (Exception e) {
            this.screendensity = "NULL";
        }

        this.getcid = "NULL";
        this.getlac = "NULL";

        try {
            // UuidStore caches the id for the process, so repeated collections return the same
            // value.
            this.uid = UuidStore.getOrCreateUuid(ctx);
        } catch (Exception e) {
            this.uid = "NULL";
        }

        try {
            this.board = Build.BOARD;
            if (TextUtils.isEmpty(this.board)) {
                this.board = "NULL";
            }
        } catch (Exception e) {
            this.board = "NULL";
        }

        try {
            this.bootloader = Build.BOOTLOADER;
            if (TextUtils.isEmpty(this.bootloader)) {
                this.bootloader = "NULL";
            }
        } catch (Exception e) {
            this.bootloader = "NULL";
        }

        try {
            Locale current = Locale.getDefault();
            this.country = current.getCountry();
            this.lang = current.getLanguage();
            if (TextUtils.isEmpty(this.country)) {
                this.country = "NULL";
            }

            if (TextUtils.isEmpty(this.lang)) {
                this.lang = "NULL";
            }
        } catch (Exception e) {
            this.country = "NULL";
            this.lang = "NULL";
        }

        try {
            this.selfpn = ctx.getPackageName();
        } catch (Exception e) {
            this.selfpn = "NULL";
        }

        try {
            // Depends on selfpn being read first; if the lookup throws, for example because selfpn
            // is "NULL", this field stores "NULL".
            this.selfvc = String.valueOf(PackageUtils.getPackageInfo2(ctx, this.selfpn).versionCode);
        } catch (Exception e) {
            this.selfvc = "NULL";
        }

        try {
            // Copies whatever IdfaFetchTask has stored so far. While no lookup has succeeded this
            // writes "NULL", replacing a value set through setIdfa.
            if (tmpIdfa != null) {
                this.idfa = tmpIdfa;
            } else {
                this.idfa = "NULL";
            }
        } catch (Exception e) {
            ;
        }

        try {
            // The setting is read as an int with default 0, so an absent setting gives "0".
            this.allow3rdInstall = String.valueOf(Settings.Secure.getInt(ctx.getContentResolver(), "install_non_market_apps", 0));
        } catch (Exception e) {
            this.allow3rdInstall = "0";
        }

        try {
            // Computed only while inV is empty, so once set it is kept for this instance. The file
            // under the app data directory is read first, then the one under the cache directory,
            // and a non-empty second file wins. An exception outside the inner try blocks stores
            // "unknow".
            if (TextUtils.isEmpty(inV)) {
                String content = "";
                found = false;
                File file = new File("/data/data/" + ctx.getPackageName(), "");
                if (file.exists()) {
                    try {
                        content = FileUtils.readText(file.getAbsolutePath());
                        if (!TextUtils.isEmpty(content)) {
                            inV = content;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    found = true;
                }
                file = new File(ctx.getCacheDir(), "");
                if (file.exists()) {
                    try {
                        content = FileUtils.readText(file.getAbsolutePath());
                        if (!TextUtils.isEmpty(content)) {
                            inV = content;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    found = true;
                }
                if (TextUtils.isEmpty(inV)) {
                    if (found) {
                        inV = "";
                    } else {
                        inV = "";
                    }
                }
            }
        } catch (Exception e) {
            inV = "unknow";
        }

        // Each storage size is read separately, so one failure zeroes only its own field.
        try {
            this.innerSDcardTotalSize = StorageUtils.getTotalStorageBytes(ctx);
        } catch (Exception e) {
            this.innerSDcardTotalSize = 0L;
        }

        try {
            this.innerSDcardAvailableSize = StorageUtils.getAvailableStorageBytes(ctx);
        } catch (Exception e) {
            this.innerSDcardAvailableSize = 0L;
        }

        try {
            this.extSDcardTotalSize = StorageUtils.getTotalExternalStorageBytes(ctx);
        } catch (Exception e) {
            this.extSDcardTotalSize = 0L;
        }

        try {
            this.extSDcardAvailableSize = StorageUtils.getAvailableExternalStorageBytes(ctx);
        } catch (Exception e) {
            this.extSDcardAvailableSize = 0L;
        }

        try {
            this.isVPN = this.isNetworkUp();
        } catch (Exception e) {
            ;
        }
        // Returns the singleton itself, so callers share and see the same updated fields.
        return this;
    }

    public String getIdfa() {
        return this.idfa;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    /**
     * Returns at once. The callback runs on the background thread that runs the task, not on the
     * caller's thread.
     */
    public void fetchIdfa(Context ctx, Callback callback) {
        ThreadUtils.runInBackground(new IdfaFetchTask(this, ctx, callback));
    }

    private static class SingletonHolder {
        static DeviceInfo instance = new DeviceInfo();
    }
}
