/*
 * Collects device, SIM, network, screen, locale, storage and app facts into string and number
 * fields of one shared instance, and turns those fields into a map, JSON object or JSON string and
 * back. collectInfo fills the fields synchronously. collectAsync looks up the advertising ID once
 * in the background and stores it in the static tmpIdfa, which a later collectInfo call copies
 * into idfa. Unreadable or empty values become the literal string "NULL" rather than null.
 * Serialization works by reflection over every non-static, non-final field, so any field added to
 * the class is serialized and parsed too.
 */
package com.base.analytics.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.ralradex.base.common.util.FileUtils;
import com.base.analytics.puid.PuidManager;
import com.ralradex.base.common.util.NetworkUtils;
import com.ralradex.base.common.util.StorageUtils;
import com.ralradex.base.common.util.PackageUtils;
import com.ralradex.base.common.util.ThreadUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    /**
     * Holder class for lazy singleton creation: the JVM creates the instance when getInstance
     * first touches this class, and class initialization is thread-safe. fromJson builds separate
     * instances that are not this one.
     */
    private static class InstanceHolder {
        static DeviceInfo instance = new DeviceInfo();
    }

    public static DeviceInfo getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * All of these start as null, except os; collectInfo replaces most with real values or the
     * "NULL" sentinel, and the JSON methods read and write them by field name.
     */
    String  serialno, os_release, os_bid, manufacturer, product, cpu_abi, rom_display, device, fingerprint, imei, imsi, dsws
            , phonenum, phonetype, simserialnumber, simcountryiso, simoperator, simoperatorname, simstate
            , voicemailnumber, networkcountryiso, networkoperator, networkoperatorname, networktype, wifiadess
            , bluetoothadess, locale, android_id, getcid, getlac, screendensity, screensize
            , uid, os = "Android", timeZone, model, brand, min_sdk, board, bootloader, country
            , lang, isWifi, zg, zl, zt, selfpn, selfvc, idfa
            , externalStoragePermissionState;
    String allow3rdInstall; // 是否允许设备允许安装第三方应用
    float mPkgName;
    /**
     * Byte counts from StorageUtils; 0 stays when a lookup throws.
     */
    long innerSDcardTotalSize = 0, innerSDcardAvailableSize = 0, extSDcardTotalSize = 0, extSDcardAvailableSize = 0;
    /**
     * Both flags are instance fields, so toMap, toJson and fromJson include them alongside the
     * device data.
     */
    boolean isVPN = false, completed = false;
    /**
     * inV is computed once and then kept across collectInfo calls; oaid is only ever set through
     * setOaid.
     */
    String  inV,  oaid;

    /**
     * Written by collectAsync and read by every collectInfo call, so an ID fetched on one instance
     * reaches any instance collected afterwards.
     */
    public static String tmpIdfa;

    private DeviceInfo() {
    }

    /**
     * Queries the provider for the android_id key and reads column 1 of the first row as a decimal
     * long, returning it in hex, e.g. "255" gives "ff". It returns null when the cursor is missing
     * or empty, has fewer than two columns, or holds a non-numeric value. The cursor is closed on
     * every path, and any other failure is rethrown after closing.
     */
    private String readGsfAndroidId(Context context) {
        Cursor cursor = context.getContentResolver().query(Uri.parse("content://com.google.android.gsf.gservices"), null,
                null, new String[]{
                        "android_id"
                }, null);
        if (cursor == null) {
            return null;
        }
        if (!cursor.moveToFirst() || cursor.getColumnCount() < 2) {
            cursor.close();
            return null;
        }
        try {
            String androidIdHex = Long.toHexString(Long.parseLong(cursor.getString(1)));
            cursor.close();
            return androidIdHex;
        } catch (NumberFormatException e) {
            cursor.close();
            return null;
        } catch (Throwable th) {
            cursor.close();
            throw th;
        }
    }


    public String getSimOperatorName() {
        return simoperatorname;
    }

    public String getSimState() {
        return simstate;
    }

    public String getVoicemailNumber() {
        return voicemailnumber;
    }

    public String getNetworkCountryIso() {
        return networkcountryiso;
    }

    public String getNetworkOperator() {
        return networkoperator;
    }

    public String getNetworkOperatorName() {
        return networkoperatorname;
    }

    public String getNetworkType() {
        return networktype;
    }

    public String getWifiAddress() {
        return wifiadess;
    }

    public String getBluetoothAddress() {
        return bluetoothadess;
    }

    public String getScreenSize() {
        return screensize;
    }

    public String getScreenDensity() {
        return screendensity;
    }

    public String getCid() {
        return getcid;
    }

    public String getLac() {
        return getlac;
    }

    public String getExternalStoragePermissionState() {
        return externalStoragePermissionState;
    }

    public String getIsWifi() {
        return isWifi;
    }

    public float getScale() {
        return mPkgName;
    }

    public String getBoard() {
        return board;
    }

    public String getBootloader() {
        return bootloader;
    }

    public String getCountry2() {
        return country;
    }

    public String getLang() {
        return lang;
    }

    public String getZg() {
        return zg;
    }

    public String getZl() {
        return zl;
    }

    public String getZt() {
        return zt;
    }

    public String getSelfPn() {
        return selfpn;
    }

    public String getSelfVc() {
        return selfvc;
    }

    public String getIdfa() {
        return idfa;
    }

    /**
     * Creates a new instance and copies in each JSON key that matches a field name. Keys with no
     * matching field are ignored, and fields with no key stay null or 0. Malformed JSON is logged,
     * and the partly filled or empty instance is still returned. A value whose runtime type cannot
     * be assigned to the field makes Field.set throw IllegalArgumentException, which is not caught
     * here and leaves the method.
     */
    public static DeviceInfo fromJson(String json) {
        DeviceInfo deviceInfo = new DeviceInfo();
        try {
            JSONObject jsonObject = new JSONObject(json);
            for (Field field : DeviceInfo.class.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    String name = field.getName();
                    if (jsonObject.has(name)) {
                        Object value = jsonObject.get(name);
                        try {
                            field.set(deviceInfo, value);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return deviceInfo;
    }

    /**
     * Wraps fromJson so that exceptions it lets escape, such as a type mismatch in Field.set, give
     * null instead.
     */
    public static DeviceInfo safeFromJson(String json) {
        try {
            return fromJson(json);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each value is read in its own try block, so one failing source never stops the rest. The
     * same instance is returned for chaining. It needs a non-null Context; the Context-dependent
     * reads fail one by one into "NULL", but the permission check below is not guarded.
     */
    @SuppressLint("MissingPermission")
    public DeviceInfo collectInfo(Context context) {
        //time zone
        try {
            timeZone = TimeZoneUtils.getTimeZone();
            if (TextUtils.isEmpty(timeZone))
                timeZone = "NULL";
        } catch (Exception e) {
            timeZone = "NULL";
        }

        //brand
        try {
            brand = android.os.Build.BRAND;
            if (TextUtils.isEmpty(brand))
                brand = "NULL";
        } catch (Exception e) {
            brand = "NULL";
        }

        //modle
        try {
            model = android.os.Build.MODEL;
            if (TextUtils.isEmpty(model))
                model = "NULL";
        } catch (Exception e) {
            model = "NULL";
        }

        //serialno, read through the hidden SystemProperties class
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            serialno = (String) systemProperties.getMethod("get", String.class).invoke(systemProperties, "ro.serialno");
            if (TextUtils.isEmpty(serialno))
                serialno = "NULL";
        } catch (Exception e) {
            serialno = "NULL";
        }

        //locale
        try {
            // Language and country joined with a dash, e.g. "en-US". An exception here leaves the
            // previous value in place, unlike the separate country and lang fields below.
            this.locale = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //android_id
        try {
            android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(android_id))
                android_id = "NULL";
        } catch (Exception e) {
            android_id = "NULL";
        }

        //os_release
        try {
            os_release = android.os.Build.VERSION.RELEASE;
            if (TextUtils.isEmpty(os_release))
                os_release = "NULL";
        } catch (Exception e) {
            os_release = "NULL";
        }

        //min_sdk
        try {
            // Build.VERSION.SDK is the running device's API level as a string, e.g. "33", whatever
            // the field name suggests.
            min_sdk = android.os.Build.VERSION.SDK;
            if (TextUtils.isEmpty(min_sdk))
                min_sdk = "NULL";
        } catch (Exception e) {
            min_sdk = "NULL";
        }

        //os_bid
        try {
            os_bid = android.os.Build.ID;
            if (TextUtils.isEmpty(os_bid))
                os_bid = "NULL";
        } catch (Exception e) {
            os_bid = "NULL";
        }

        //manufacturer
        try {
            manufacturer = android.os.Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturer))
                manufacturer = "NULL";
        } catch (Exception e) {
            manufacturer = "NULL";
        }

        //product
        try {
            product = android.os.Build.PRODUCT;
            if (TextUtils.isEmpty(product))
                product = "NULL";
        } catch (Exception e) {
            product = "NULL";
        }

        //cpu_abi
        try {
            cpu_abi = android.os.Build.CPU_ABI;
            if (TextUtils.isEmpty(cpu_abi))
                cpu_abi = "NULL";
        } catch (Exception e) {
            cpu_abi = "NULL";
        }

        //rom
        try {
            rom_display = android.os.Build.DISPLAY;
            if (TextUtils.isEmpty(rom_display))
                rom_display = "NULL";
        } catch (Exception e) {
            rom_display = "NULL";
        }

        //device
        try {
            device = android.os.Build.DEVICE;
            if (TextUtils.isEmpty(device))
                device = "NULL";
        } catch (Exception e) {
            device = "NULL";
        }

        //fingerprint
        try {
            fingerprint = android.os.Build.FINGERPRINT;
            if (TextUtils.isEmpty(fingerprint))
                fingerprint = "NULL";
        } catch (Exception e) {
            fingerprint = "NULL";
        }

        //imei
        imei = "NULL";
        // tm stays null if the service lookup throws. Every later tm call then throws
        // NullPointerException, which its own catch turns into "NULL".
        TelephonyManager tm = null;
        try {
            tm = (TelephonyManager) context.getSystemService("phone");
            // From API 26 getImei is used; older releases use getDeviceId. Both can throw
            // SecurityException without the phone-state permission, which ends in "NULL".
            imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            // Logs only whether a value was obtained, never the value itself.
            Log.d("imei", TextUtils.isEmpty(imei) ? "empty" : "read");
            if (TextUtils.isEmpty(imei))
                imei = "NULL";
        } catch (Exception e) {
            imei = "NULL";
        }

        //imsi
        try {
            imsi = tm.getSubscriberId();
            if (TextUtils.isEmpty(imsi))
                imsi = "NULL";
        } catch (Exception e) {
            imsi = "NULL";
        }

        //dsws
        try {
            dsws = tm.getDeviceSoftwareVersion();
            if (TextUtils.isEmpty(dsws))
                dsws = "NULL";
        } catch (Exception e) {
            dsws = "NULL";
        }

        //phonenum
        try {
            phonenum = tm.getLine1Number();
            if (TextUtils.isEmpty(phonenum))
                phonenum = "NULL";
        } catch (Exception e) {
            phonenum = "NULL";
        }

        //phone type
        try {
            // Numeric constants are stored as decimal strings, so the empty check after them can
            // never succeed; only an exception yields "NULL".
            phonetype = Integer.toString(tm.getPhoneType());
            if (TextUtils.isEmpty(phonetype))
                phonetype = "NULL";
        } catch (Exception e) {
            phonetype = "NULL";
        }

        //serial number of sim
        try {
            simserialnumber = tm.getSimSerialNumber();
            if (TextUtils.isEmpty(simserialnumber))
                simserialnumber = "NULL";
        } catch (Exception e) {
            simserialnumber = "NULL";
        }

        //sim country
        try {
            simcountryiso = tm.getSimCountryIso();
            if (TextUtils.isEmpty(simcountryiso))
                simcountryiso = "NULL";
        } catch (Exception e) {
            simcountryiso = "NULL";
        }

        //sim operator
        try {
            simoperator = tm.getSimOperator();
            if (TextUtils.isEmpty(simoperator))
                simoperator = "NULL";
        } catch (Exception e) {
            simoperator = "NULL";
        }

        //sim name
        try {
            simoperatorname = tm.getSimOperatorName();
            if (TextUtils.isEmpty(simoperatorname))
                simoperatorname = "NULL";
        } catch (Exception e) {
            simoperatorname = "NULL";
        }

        //sim state
        try {
            simstate = Integer.toString(tm.getSimState());
            if (TextUtils.isEmpty(simstate))
                simstate = "NULL";
        } catch (Exception e) {
            simstate = "NULL";
        }

        //VoiceMailNumber
        try {
            voicemailnumber = tm.getVoiceMailNumber();
            if (TextUtils.isEmpty(voicemailnumber))
                voicemailnumber = "NULL";
        } catch (Exception e) {
            voicemailnumber = "NULL";
        }

        //networkcountryiso
        try {
            networkcountryiso = tm.getNetworkCountryIso();
            if (TextUtils.isEmpty(networkcountryiso))
                networkcountryiso = "NULL";
        } catch (Exception e) {
            networkcountryiso = "NULL";
        }

        //networkoperator
        try {
            networkoperator = tm.getNetworkOperator();
            if (TextUtils.isEmpty(networkoperator))
                networkoperator = "NULL";
        } catch (Exception e) {
            networkoperator = "NULL";
        }

        //networkoperatorname
        try {
            networkoperatorname = tm.getNetworkOperatorName();
            if (TextUtils.isEmpty(networkoperatorname))
                networkoperatorname = "NULL";
        } catch (Exception e) {
            networkoperatorname = "NULL";
        }

        //networktype
        try {
            networktype = Integer.toString(tm.getNetworkType());
            if (TextUtils.isEmpty(networktype))
                networktype = "NULL";
        } catch (Exception e) {
            networktype = "NULL";
        }

        //external storage
        externalStoragePermissionState = String.valueOf(Build.VERSION.SDK_INT) + "-";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
            int res = context.checkSelfPermission(permission);
            externalStoragePermissionState += (res == PackageManager.PERMISSION_GRANTED);
        } else {
            externalStoragePermissionState += true;
        }

        //wifi address
        wifiadess = "NULL";
        try {
            isWifi = NetworkUtils.isWifiConnected(context) ? "1" : "0";
        } catch (Exception e) {
            isWifi = "0";
        }

        //bluetoothadess
        bluetoothadess = "NULL";

        //screensize & density
        DisplayMetrics dm = null;
        // dm is set to null on failure so that both blocks below hit a NullPointerException and
        // store "NULL".
        try {
            dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);

            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(dm);
        } catch (Exception e) {
            dm = null;
        }

        //screensize
        try {
            int width = dm.widthPixels; // 宽度像素值
            int height = dm.heightPixels; // 高度像素值
            // Width and height in pixels joined by "*", e.g. 1080 and 2340 give "1080*2340".
            screensize = Integer.toString(width) + "*" + Integer.toString(height);
            if (TextUtils.isEmpty(screensize))
                screensize = "NULL";
        } catch (Exception e) {
            screensize = "NULL";
        }

        //screendensity
        try {
            // Logical density factor as text, e.g. a 440 dpi screen gives "2.75".
            screendensity = Float.toString(dm.density);
            if (TextUtils.isEmpty(screendensity))
                screendensity = "NULL";
        } catch (Exception e) {
            screendensity = "NULL";
        }

        //cid
        getcid = "NULL";

        //lac
        getlac = "NULL";

        //uid
        try {
            // On failure uid becomes "NULL", and buildKey then uses that text.
            uid = PuidManager.getPuid(context);
        } catch (Exception e) {
            uid = "NULL";
        }

        //board name
        try {
            board = Build.BOARD;
            if (TextUtils.isEmpty(board))
                board = "NULL";
        } catch (Exception e) {
            board = "NULL";
        }

        //bootloader version
        try {
            bootloader = Build.BOOTLOADER;
            if (TextUtils.isEmpty(bootloader))
                bootloader = "NULL";
        } catch (Exception e) {
            bootloader = "NULL";
        }

        //locale
        try {
            Locale mLocale = Locale.getDefault();
            country = mLocale.getCountry();
            lang = mLocale.getLanguage();

            if (TextUtils.isEmpty(country))
                country = "NULL";

            if (TextUtils.isEmpty(lang))
                lang = "NULL";
        } catch (Exception e) {
            country = "NULL";
            lang = "NULL";
        }

        try {
            selfpn = context.getPackageName();
        } catch (Exception e) {
            selfpn = "NULL";
        }
        try {
            // Looks up this app's own package from selfpn, so when selfpn fell back to "NULL" this
            // lookup normally throws too and selfvc becomes "NULL".
            selfvc = String.valueOf(PackageUtils.getPackageInfo2(context, selfpn).versionCode);
        } catch (Exception e) {
            selfvc = "NULL";
        }
        try {
            // tmpIdfa is only set once collectAsync's lookup succeeds; a collectInfo call before
            // that stores "NULL" here. This can overwrite an idfa that collectAsync already set on
            // this instance if tmpIdfa is null.
            if (tmpIdfa != null) {
                idfa = tmpIdfa;
            } else {
                idfa = "NULL";
            }
        } catch (Exception e) {
        }
        try {
            // Reads the secure setting with default 0, so the result is "0" or "1" unless the read
            // throws, which also gives "0".
            allow3rdInstall = String.valueOf(Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0));
        } catch (Exception e) {
            allow3rdInstall = "0";
        }

        try {
            // Runs only while inV is empty, so the first successful call fixes the value for the
            // singleton's lifetime.
            if (TextUtils.isEmpty(inV)) {
                // 判断设备下是否包含FG_AV 文件
                boolean isHaveFile = false;
                File file = new File("/data/data/" + context.getPackageName(), "FG_AV");
                if (file.exists()) {
                    try {
                        String fileText = FileUtils.readText(file.getAbsolutePath());
                        if (!TextUtils.isEmpty(fileText)) {
                            inV = fileText;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isHaveFile = true;
                }
                // The cache-directory file is read after the data-directory file, so when both
                // hold text the cache copy wins.
                File file2 = new File(context.getCacheDir(), "FG_AV");
                if (file2.exists()) {
                    try {
                        String fileText = FileUtils.readText(file2.getAbsolutePath());
                        if (!TextUtils.isEmpty(fileText)) {
                            inV = fileText;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isHaveFile = true;
                }
                // When neither file gave text, the result is "InV" if at least one of the files
                // exists (even an empty one) and "notInV" if neither exists.
                if (TextUtils.isEmpty(inV)) {
                    inV = isHaveFile ? "InV" : "notInV";
                }
            }
        } catch (Exception e) {
            inV = "unknow";
        }

        try {
            innerSDcardTotalSize = StorageUtils.getTotalStorageBytes(context);
        } catch (Exception e) {
            innerSDcardTotalSize = 0;
        }
        try {
            innerSDcardAvailableSize = StorageUtils.getAvailableStorageBytes(context);
        } catch (Exception e) {
            innerSDcardAvailableSize = 0;
        }
        try {
            extSDcardTotalSize = StorageUtils.getTotalExternalStorageBytes(context);
        } catch (Exception e) {
            extSDcardTotalSize = 0;
        }
        try {
            extSDcardAvailableSize = StorageUtils.getAvailableExternalStorageBytes(context);
        } catch (Exception e) {
            extSDcardAvailableSize = 0;
        }

        try {
            // isVpn catches its own errors and returns false, so this catch should not normally
            // fire; if it did, the previous isVPN value would stay.
            isVPN = isVpn();// 当前vpn状态
        } catch (Exception e) {

        }
        return this;
    }

    public void setZg(String zg) {
        this.zg = zg;
    }

    public String getUid() {
        return uid;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getBrand() {
        return brand;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public String getModel() {
        return model;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }


    public String getSerialno() {
        return serialno;
    }

    public String getOsRelease() {
        return os_release;
    }

    public String getMinSdk() {
        return min_sdk;
    }

    public String getOsBid() {
        return os_bid;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getProduct() {
        return product;
    }

    public String getCpuAbi() {
        return cpu_abi;
    }

    public String getRomDisplay() {
        return rom_display;
    }

    public String getDevice() {
        return device;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getImsi() {
        return imsi;
    }

    public String getDsws() {
        return dsws;
    }

    public String getPhoneNum() {
        return phonenum;
    }

    public String getPhoneType() {
        return phonetype;
    }

    public String getSimSerialNumber() {
        return simserialnumber;
    }

    public String getSimCountryIso() {
        return simcountryiso;
    }

    public String getSimOperator() {
        return simoperator;
    }


    public interface OnInfoReady {
        void onReady(DeviceInfo info);
    }

    /**
     * The lookup runs at most once per instance. The first run with a non-null context fetches the
     * advertising ID, stores it in both tmpIdfa and idfa, and sets completed even if the lookup
     * failed. Later runs, or runs with a null context, skip straight to the callback. The listener
     * is called from inside the Runnable, on whatever thread ThreadUtils.runInBackground uses, and
     * receives this instance.
     */
    public void collectAsync(final Context ctx, final OnInfoReady listener) {

        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                if (ctx != null && !completed) {
                    try {
                        tmpIdfa = com.base.analytics.advertising.AdvertisingIdClient.getAdvertisingInfo(ctx).getAdvertisingId();
                        setIdfa(tmpIdfa);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    completed = true;
                    if (listener != null) {
                        listener.onReady(DeviceInfo.this);
                    }
                } else {
                    if (listener != null) {
                        listener.onReady(DeviceInfo.this);
                    }
                }
            }
        });

    }

    /**
     * Reports true when any interface named "tun0" or "ppp0" is up and has at least one address.
     * Interfaces that are down or have no address are skipped, and any error gives false.
     */
    public boolean isVpn() {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            if (nis != null) {
                for (NetworkInterface networkInterface : Collections.list(nis)) {
                    if (networkInterface.isUp() && networkInterface.getInterfaceAddresses().size() != 0) {
                        if ("tun0".equals(networkInterface.getName()) || "ppp0".equals(networkInterface.getName())) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    public String getLocale() {
        return locale;
    }


    /**
     * Returns the cached value from collectInfo or setImei; the context is not used, so before
     * collectInfo this is null.
     */
    @SuppressLint("MissingPermission")
    public String getImei(Context context) {
        return imei;
    }

    /**
     * Reads ANDROID_ID lazily only while the field is empty or null; once it holds a value,
     * including "NULL", no further read happens.
     */
    public String getAndroidId(Context context) {
        if (TextUtils.isEmpty(android_id)) {
            try {
                android_id = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                if (TextUtils.isEmpty(android_id))
                    android_id = "NULL";
            } catch (Exception e) {
                android_id = "NULL";
            }
        }
        return android_id;
    }

    /**
     * Field-name to value map over the same fields as toJson. Null fields are kept as null
     * entries, and primitive fields come back boxed.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> dataMap = new HashMap<>();
        for (Field field : DeviceInfo.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                String name = field.getName();
                try {
                    dataMap.put(name, field.get(this));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return dataMap;
    }

    /**
     * Null or empty input is ignored, so a caller cannot clear an IMEI already collected.
     */
    public void setImei(String imei) {
        if (imei!=null && !imei.isEmpty()) {
            this.imei = imei;
        }
    }

    public JSONObject toJsonObject() {
        return new JSONObject(toMap());
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String toJsonString() {
        return toJson(this);
    }

    /**
     * Serializes the given instance, not necessarily this one. The JSONObject put method drops a
     * key whose value is null, so null fields are absent from the output rather than written as
     * JSON null.
     */
    public String toJson(DeviceInfo info) {
        JSONObject jsonObject = new JSONObject();
        for (Field field : DeviceInfo.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                String name = field.getName();
                try {
                    jsonObject.put(name, field.get(info));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject.toString();
    }

    public String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Joins four fields with underscores, e.g. brand "acme", model "x1", operator "NULL" and uid
     * "abc" give "acme_x1_NULL_abc". Fields never collected print as "null".
     */
    public String buildKey() {
        return String.format("%s_%s_%s_%s", brand, model, simoperatorname, uid);
    }


}
