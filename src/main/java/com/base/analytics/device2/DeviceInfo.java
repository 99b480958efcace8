/*
 * Gathers one snapshot of build, locale, display, memory, storage, network-interface and
 * install-marker values, and puts "NULL" (or 0 / "0") in a field when its lookup throws or comes
 * back empty. getInstance builds a lazily created singleton whose constructor runs
 * collectDeviceInfo once. After that, fields change only through the setters, fromJson, and
 * loadAdId, which fetches the advertising id on a new thread and reports through Callback.
 * serialize/toJson and fromJson/parseJson mirror each other: both reflect over the non-static,
 * non-final declared fields and use each field name as its JSON key.
 */
package com.base.analytics.device2;

import android.Manifest;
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
import android.view.WindowManager;

import com.base.analytics.advertising.AdIdClient;
import com.base.analytics.file.FileUtils;
import com.base.analytics.puid.PuidManager;
import com.base.analytics.system.MemoryInfo;
import com.base.analytics.system.NetworkUtils;
import com.base.analytics.util.LogUtil;
import com.base.analytics.util.PackageUtil;
import com.base.analytics.util.ThreadUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class DeviceInfo {

    /**
     * The singleton built by the first getInstance call; nothing shown ever clears it.
     */
    private static DeviceInfo instance = null;
    /**
     * Static, so serialize and fromJson skip it. loadAdId writes it, and collectDeviceInfo copies
     * it into adId when it is already set.
     */
    public static String sharedAdId = null;

    /**
     * Each non-static, non-final field below becomes a JSON key of the same name in serialize and
     * fromJson. Renaming or retyping one changes the serialized format and how older JSON is read
     * back.
     */
    String brand; //品牌
    String model;
    String serialNo;
    String androidId;
    String locale; //地区
    String osVersion;
    String sdkVersion;
    String buildId;
    String manufacturer;
    String product;
    String cpuAbi;
    String display;
    String device;
    String fingerprint;
    String deviceId;
    String subscriberId;
    String deviceSoftwareVersion;
    String line1Number;
    String phoneType;
    String simSerialNumber;
    String simCountryIso;
    String simOperator;
    String simOperatorName;
    String simState;
    String voiceMailNumber;
    String networkCountryIso;
    String networkOperator;
    String networkOperatorName;
    String networkType;
    String macAddress;
    String bluetoothMac;
    String screenSize;
    String density;
    String cpuInfo;
    String kernelVersion;
    String sdkInfo;
    String rooted;
    float fontScale;
    String board;
    String bootloader;
    String country;
    String language;
    /**
     * userId, sessionId and pushToken are not collected; they change only through their setters or
     * fromJson.
     */
    String userId;
    String sessionId;
    String pushToken;
    String packageName;
    String versionCode;
    String adId;
    /**
     * These four keep 0L when the matching MemoryInfo call throws.
     */
    long memoryTotal = 0L;
    long memoryAvailable = 0L;
    long storageTotal = 0L;
    long storageAvailable = 0L;
    String unknownSourcesEnabled;
    boolean isVpn = false;
    /**
     * Holds the content of an FG_AV file, or one of the markers "InV", "notInV" or "unknow" chosen
     * in collectDeviceInfo.
     */
    String installVerify;
    /**
     * Holds whatever PuidManager.getPuid returned, with no empty check, so it can stay null.
     */
    String channelId;

    public String getVoiceMailNumber2() {
        return voiceMailNumber;
    }

    public String getNetworkCountryIso2() {
        return networkCountryIso;
    }

    /**
     * Set by loadAdId after its first fetch attempt, whether or not that attempt succeeded, so
     * later calls skip the fetch and only run the callback.
     */
    boolean initDone = false;

    /**
     * Leaves every field at its default (null, 0, false), so fromJson can fill an instance without
     * triggering collection.
     */
    DeviceInfo() {
    }

    /**
     * Collects everything eagerly. The only caller shown is getInstance, and the Context given
     * there is used once.
     */
    private DeviceInfo(final Context ctx) {
        collectDeviceInfo(ctx);
    }

    /**
     * Only keys present in the JSON are assigned, and absent keys keep their defaults. Malformed
     * JSON is printed and yields this empty instance rather than null. field.set does no type
     * conversion beyond unboxing and widening, so a JSON value of a mismatched type throws
     * IllegalArgumentException, which escapes this method.
     */
    public static DeviceInfo fromJson(String json) {
        DeviceInfo deviceInfo = new DeviceInfo();
        try {
            JSONObject jsonObject = new JSONObject(json);
            for (Field field : DeviceInfo.class.getDeclaredFields()) {
                // Skipping static fields keeps instance and sharedAdId out of the mapping.
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    String key = field.getName();
                    if (jsonObject.has(key)) {
                        Object value = jsonObject.get(key);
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
     * Creates the singleton if needed and returns its installVerify. "e" comes back only if
     * getInstance itself throws.
     */
    public static String getInstallVerify(Context ctx) {
        String installVerify = "e";
        try {
            DeviceInfo deviceInfo = DeviceInfo.getInstance(ctx);
            return deviceInfo.installVerify;
        } catch (Exception e) {
        }
        return installVerify;
    }

    /**
     * The first call collects with the given Context; later calls ignore ctx and return the same
     * object.
     */
    public static DeviceInfo getInstance(Context ctx) {
        if (null == instance) {
            instance = new DeviceInfo(ctx);
        }
        return instance;
    }

    /**
     * Any exception escaping fromJson, such as a type mismatch in field.set, yields null here.
     * Malformed JSON still yields an empty instance, because fromJson handles that case itself.
     */
    public static DeviceInfo parseJson(String data) {
        DeviceInfo result;
        try {
            result = DeviceInfo.fromJson(data);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    @SuppressLint("MissingPermission")
    private void collectDeviceInfo(Context ctx) {
        try {
            brand = Build.BRAND;
            if (TextUtils.isEmpty(brand)) {
                brand = "NULL";
            }
        } catch (Exception e) {
            brand = "NULL";
        }

        try {
            model = Build.MODEL;
            if (TextUtils.isEmpty(model)) {
                model = "NULL";
            }
        } catch (Exception e) {
            model = "NULL";
        }

        try {
            // Reads the ro.serialno system property through the hidden SystemProperties.get method
            // by reflection. Passing clazz as the receiver works because that method is static and
            // the receiver is ignored.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getMethod = clazz.getMethod("get", new Class[]{String.class});
            String serial = (String) getMethod.invoke(clazz, new Object[]{"ro.serialno"});
            serialNo = serial;
            if (TextUtils.isEmpty(serialNo)) {
                serialNo = "NULL";
            }
        } catch (Exception e) {
            serialNo = "NULL";
        }


        try {
            // Produces a value such as "en-US". There is no "NULL" fallback, so an exception
            // leaves the field null.
            locale = Locale.getDefault().getLanguage() + "-" + Locale.getDefault()
                    .getCountry();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            androidId = android.provider.Settings.Secure.getString(
                    ctx.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(androidId)) {
                androidId = "NULL";
            }
        } catch (Exception e) {
            androidId = "NULL";
        }

        try {
            osVersion = Build.VERSION.RELEASE;
            if (TextUtils.isEmpty(osVersion)) {
                osVersion = "NULL";
            }
        } catch (Exception e) {
            osVersion = "NULL";
        }

        try {
            // Build.VERSION.SDK is the API level as a string, e.g. "30".
            sdkVersion = Build.VERSION.SDK;
            if (TextUtils.isEmpty(sdkVersion)) {
                sdkVersion = "NULL";
            }
        } catch (Exception e) {
            sdkVersion = "NULL";
        }

        try {
            buildId = Build.ID;
            if (TextUtils.isEmpty(buildId)) {
                buildId = "NULL";
            }
        } catch (Exception e) {
            buildId = "NULL";
        }

        try {
            manufacturer = Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturer)) {
                manufacturer = "NULL";
            }
        } catch (Exception e) {
            manufacturer = "NULL";
        }

        try {
            product = Build.PRODUCT;
            if (TextUtils.isEmpty(product)) {
                product = "NULL";
            }
        } catch (Exception e) {
            product = "NULL";
        }

        try {
            cpuAbi = Build.CPU_ABI;
            if (TextUtils.isEmpty(cpuAbi)) {
                cpuAbi = "NULL";
            }
        } catch (Exception e) {
            cpuAbi = "NULL";
        }

        try {
            display = Build.DISPLAY;
            if (TextUtils.isEmpty(display)) {
                display = "NULL";
            }
        } catch (Exception e) {
            display = "NULL";
        }

        try {
            device = Build.DEVICE;
            if (TextUtils.isEmpty(device)) {
                device = "NULL";
            }
        } catch (Exception e) {
            device = "NULL";
        }

        try {
            fingerprint = Build.FINGERPRINT;
            if (TextUtils.isEmpty(fingerprint)) {
                fingerprint = "NULL";
            }
        } catch (Exception e) {
            fingerprint = "NULL";
        }

        // Telephony data is not read: every lookup below fails and falls back to "NULL"
        final TelephonyManager tm = null;
        deviceId = "NULL";

        try {
            deviceId = tm.getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = "NULL";
            }
        } catch (Exception e) {
            deviceId = "NULL";
        }

        try {
            subscriberId = tm.getSubscriberId();
            if (TextUtils.isEmpty(subscriberId)) {
                subscriberId = "NULL";
            }
        } catch (Exception e) {
            subscriberId = "NULL";
        }

        try {
            deviceSoftwareVersion = tm.getDeviceSoftwareVersion();
            if (TextUtils.isEmpty(deviceSoftwareVersion)) {
                deviceSoftwareVersion = "NULL";
            }
        } catch (Exception e) {
            deviceSoftwareVersion = "NULL";
        }

        try {
            line1Number = tm.getLine1Number();
            if (TextUtils.isEmpty(line1Number)) {
                line1Number = "NULL";
            }
        } catch (Exception e) {
            line1Number = "NULL";
        }

        try {
            phoneType = Integer.toString(tm.getPhoneType());
            if (TextUtils.isEmpty(phoneType)) {
                phoneType = "NULL";
            }
        } catch (Exception e) {
            phoneType = "NULL";
        }

        try {
            simSerialNumber = tm.getSimSerialNumber();
            if (TextUtils.isEmpty(simSerialNumber)) {
                simSerialNumber = "NULL";
            }
        } catch (Exception e) {
            simSerialNumber = "NULL";
        }

        try {
            simCountryIso = tm.getSimCountryIso();
            if (TextUtils.isEmpty(simCountryIso)) {
                simCountryIso = "NULL";
            }
        } catch (Exception e) {
            simCountryIso = "NULL";
        }

        try {
            simOperator = tm.getSimOperator();
            if (TextUtils.isEmpty(simOperator)) {
                simOperator = "NULL";
            }
        } catch (Exception e) {
            simOperator = "NULL";
        }

        try {
            simOperatorName = tm.getSimOperatorName();
            if (TextUtils.isEmpty(simOperatorName)) {
                simOperatorName = "NULL";
            }
        } catch (Exception e) {
            simOperatorName = "NULL";
        }

        try {
            simState = Integer.toString(tm.getSimState());
            if (TextUtils.isEmpty(simState)) {
                simState = "NULL";
            }
        } catch (Exception e) {
            simState = "NULL";
        }

        try {
            voiceMailNumber = tm.getVoiceMailNumber();
            if (TextUtils.isEmpty(voiceMailNumber)) {
                voiceMailNumber = "NULL";
            }
        } catch (Exception e) {
            voiceMailNumber = "NULL";
        }

        try {
            networkCountryIso = tm.getNetworkCountryIso();
            if (TextUtils.isEmpty(networkCountryIso)) {
                networkCountryIso = "NULL";
            }
        } catch (Exception e) {
            networkCountryIso = "NULL";
        }

        try {
            networkOperator = tm.getNetworkOperator();
            if (TextUtils.isEmpty(networkOperator)) {
                networkOperator = "NULL";
            }
        } catch (Exception e) {
            networkOperator = "NULL";
        }

        try {
            networkOperatorName = tm.getNetworkOperatorName();
            if (TextUtils.isEmpty(networkOperatorName)) {
                networkOperatorName = "NULL";
            }
        } catch (Exception e) {
            networkOperatorName = "NULL";
        }

        try {
            networkType = Integer.toString(tm.getNetworkType());
            if (TextUtils.isEmpty(networkType)) {
                networkType = "NULL";
            }
        } catch (Exception e) {
            networkType = "NULL";
        }

        // Builds the API level, a dash, then whether WRITE_EXTERNAL_STORAGE is granted; API 30
        // with the permission denied gives "30-false". Before API 23 permissions are granted at
        // install, so the branch below appends true.
        sdkInfo = String.valueOf(Build.VERSION.SDK_INT) + "-";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sdkInfo += ctx.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } else {
            sdkInfo += true;
        }

        macAddress = "NULL";

        try {
            rooted = NetworkUtils.isConnected(ctx) ? "1" : "0";
        } catch (Exception e) {
            rooted = "0";
        }

        bluetoothMac = "NULL";
        // dm is nulled on failure so that the next two blocks throw NullPointerException and land
        // in their "NULL" fallbacks.
        DisplayMetrics dm = null;
        try {
            dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay()
                    .getMetrics(dm);
        } catch (Exception e) {
            dm = null;
        }

        try {
            // A 1080-wide, 2340-high display gives "1080*2340".
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            screenSize = Integer.toString(screenWidth) + "*"
                    + Integer.toString(screenHeight);
            if (TextUtils.isEmpty(screenSize)) {
                screenSize = "NULL";
            }
        } catch (Exception e) {
            screenSize = "NULL";
        }

        try {
            // A density of 2.75 becomes "2.75".
            density = Float.toString(dm.density);
            if (TextUtils.isEmpty(density)) {
                density = "NULL";
            }
        } catch (Exception e) {
            density = "NULL";
        }

        cpuInfo = "NULL";
        kernelVersion = "NULL";

        try {
            channelId = PuidManager.getPuid(ctx);
        } catch (Exception e) {
            channelId = "NULL";
        }

        try {
            board = Build.BOARD;
            if (TextUtils.isEmpty(board)) {
                board = "NULL";
            }
        } catch (Exception e) {
            board = "NULL";
        }

        try {
            bootloader = Build.BOOTLOADER;
            if (TextUtils.isEmpty(bootloader)) {
                bootloader = "NULL";
            }
        } catch (Exception e) {
            bootloader = "NULL";
        }

        // Unlike locale above, country and language are stored separately and each gets its own
        // "NULL" fallback.
        try {
            Locale locale = Locale.getDefault();
            country = locale.getCountry();
            language = locale.getLanguage();
            if (TextUtils.isEmpty(country)) {
                country = "NULL";
            }

            if (TextUtils.isEmpty(language)) {
                language = "NULL";
            }
        } catch (Exception e) {
            country = "NULL";
            language = "NULL";
        }

        try {
            packageName = ctx.getPackageName();
        } catch (Exception e) {
            packageName = "NULL";
        }

        try {
            // Looks up the package named in packageName just above; if that fell back to "NULL",
            // the lookup is by that name instead.
            versionCode = String.valueOf(PackageUtil.getPackageInfoUnhooked(ctx, packageName).versionCode);
        } catch (Exception e) {
            versionCode = "NULL";
        }

        try {
            // adId takes sharedAdId only if some loadAdId call already stored one; otherwise it
            // stays "NULL" until setAdId or loadAdId replaces it.
            if (sharedAdId != null) {
                adId = sharedAdId;
            } else {
                adId = "NULL";
            }
        } catch (Exception e) {
        }

        try {
            // Reads the INSTALL_NON_MARKET_APPS secure setting, defaulting to 0 when it is absent.
            int val = Settings.Secure.getInt(ctx.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0);
            unknownSourcesEnabled = String.valueOf(val);
        } catch (Exception e) {
            unknownSourcesEnabled = "0";
        }


        // The block runs only when installVerify is empty, which is always true during a fresh
        // collection. An FG_AV file is checked first under the app's data root, then in the cache
        // dir. Non-empty cache-dir content overrides data-dir content. With no usable content, the
        // result is "InV" if either file exists and "notInV" otherwise; any outer exception gives
        // "unknow".
        try {
            boolean hasFga = false;
            if (TextUtils.isEmpty(installVerify)) {
                // The path is built from the package name under /data/data rather than from
                // getFilesDir, so the file sits at the app data root.
                File file = new File("/data/data/" + ctx.getPackageName(), "FG_AV");
                if (file.exists()) {
                    hasFga = true;
                    try {
                        String content = FileUtils.readFile(file.getAbsolutePath());
                        if (!TextUtils.isEmpty(content)) {
                            installVerify = content;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                file = new File(ctx.getCacheDir(), "FG_AV");
                if (file.exists()) {
                    hasFga = true;
                    try {
                        String content = FileUtils.readFile(file.getAbsolutePath());
                        if (!TextUtils.isEmpty(content)) {
                            installVerify = content;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                if (TextUtils.isEmpty(installVerify)) {
                    installVerify = hasFga ? "InV" : "notInV";
                }
            }
        } catch (Exception e) {
            installVerify = "unknow";
        }

        try {
            memoryTotal = MemoryInfo.getMemoryTotal(ctx);
        } catch (Exception e) {
            memoryTotal = 0L;
        }

        try {
            memoryAvailable = MemoryInfo.getMemoryAvailable(ctx);
        } catch (Exception e) {
            memoryAvailable = 0L;
        }

        try {
            storageTotal = MemoryInfo.getStorageTotal(ctx);
        } catch (Exception e) {
            storageTotal = 0L;
        }

        try {
            storageAvailable = MemoryInfo.getStorageAvailable(ctx);
        } catch (Exception e) {
            storageAvailable = 0L;
        }

        try {
            // isVpnConnected already catches every Throwable, so isVpn simply keeps that result or
            // stays false.
            isVpn = isVpnConnected();
        } catch (Exception e) {

        }

    }

    @SuppressWarnings("deprecation")
    private String readGservicesId(Context context) {
        String id;
        Cursor cursor = context.getContentResolver()
                               .query(Uri
                                              .parse("content://com.google.android.gsf.gservices"), null, null, new String[]{"android_id"}, null);
        if ((cursor != null) && (cursor.moveToFirst()) && (cursor.getColumnCount() >= 2)) {
            try {
                id = Long.toHexString(Long.parseLong(cursor
                                                             .getString(1)));
                return id;
            } catch (NumberFormatException e) {
                return null;
            } finally {
                // The finally closes the cursor on both the return and the parse-failure path; the
                // close further down covers cursors that failed the row or column check.
                cursor.close();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * Asks the partner settings provider for the value column of the row whose name is
     * logging_id2. It returns "" when the provider gives no cursor or no row, and the finally
     * closes the cursor either way.
     */
    private String readLoggingId(Context context) {
        Cursor cursor = context.getContentResolver()
                               .query(Uri
                                              .parse("content://com.google.settings/partner"), new String[]{"value"}, "name=?", new String[]{"logging_id2"}, null);
        if (cursor == null) {
            return "";
        }
        try {
            return cursor.moveToNext() ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    public String getNetworkOperator2() {
        return networkOperator;
    }

    public String getNetworkOperatorName2() {
        return networkOperatorName;
    }

    public String getNetworkType2() {
        return networkType;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getBluetoothMac() {
        return bluetoothMac;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public String getDensity() {
        return density;
    }

    public String getCpuInfo() {
        return cpuInfo;
    }

    public String getKernelVersion() {
        return kernelVersion;
    }

    public String getSdkInfo() {
        return sdkInfo;
    }

    public String getRooted() {
        return rooted;
    }

    public float getFontScale() {
        return fontScale;
    }

    public String getBoard() {
        return board;
    }

    public String getBootloader() {
        return bootloader;
    }

    public String getCountry3() {
        return country;
    }

    public String getLanguage2() {
        return language;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns the value stored by setSessionId.
     */
    public String getCustomUserId() {
        return sessionId;
    }

    public String getPushToken() {
        return pushToken;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getAdId() {
        return adId;
    }

    /**
     * Walks every network interface, skipping those that are down or have no addresses, and
     * returns true at the first one named tun0 or ppp0. Interfaces with any other name never
     * count. Any Throwable, including a SocketException from the enumeration, gives false.
     */
    public boolean isVpnConnected() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null) {
                for (NetworkInterface intf : Collections.list(niList)) {
                    if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                        return true; // The VPN is up
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    public String getLocale() {
        return locale;
    }


    /**
     * Reads from the argument, not from this; toJson passes this. org.json's put removes the key
     * when the value is null, so null fields are left out of the output, and fromJson then leaves
     * them null. Primitive fields are boxed by field.get and written as numbers or booleans.
     */
    public String serialize(DeviceInfo deviceInfo) {
        JSONObject jsonObject = new JSONObject();
        for (Field field : DeviceInfo.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                String key = field.getName();
                try {
                    Object value = field.get(deviceInfo);
                    jsonObject.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject.toString();
    }

    /**
     * The first call with a non-null ctx fetches the advertising id, stores it both in the static
     * sharedAdId and in this instance, and sets initDone even when the fetch throws, so it is
     * never retried on this instance. Later calls, or calls with a null ctx, only run the
     * callback. In both branches the callback runs inside the Runnable passed to
     * ThreadUtil.runOnNewThread.
     */
    public void loadAdId(final Context ctx, final Callback callback) {
        ThreadUtil.runOnNewThread(new Runnable() {
            @Override
            public void run() {
                if (ctx != null && !initDone) {
                    try {
                        sharedAdId = AdIdClient.getAdvertisingInfo(ctx).getAdvertisingId();
                        setAdId(sharedAdId);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    initDone = true;
                    if (callback != null) {
                        callback.onLoaded(DeviceInfo.this);
                    }
                } else {
                    if (callback != null) {
                        callback.onLoaded(DeviceInfo.this);
                    }
                }
            }
        });
    }

    /**
     * Receives the same instance loadAdId was called on, after the advertising-id attempt has
     * finished or been skipped.
     */
    public interface Callback {
        void onLoaded(DeviceInfo deviceInfoV2);
    }

    public String toJson() {
        return serialize(this);
    }

    /**
     * Joins brand, model, simOperatorName and channelId with underscores. Brand "Foo", model "M1",
     * the "NULL" telephony fallback and a null channelId give "Foo_M1_NULL_null", because
     * String.format prints null as "null".
     */
    public String getSummary() {
        String summary = String.format("%s_%s_%s_%s", brand, model, simOperatorName, channelId);
        return summary;
    }

    @SuppressLint("MissingPermission")
    public String getDeviceId2(Context context) {
        return deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * Re-reads ANDROID_ID only when the field is empty, as in instances from the no-arg
     * constructor or JSON without that key. A stored "NULL" is not empty, so a failed read is not
     * retried.
     */
    public String getAndroidId(Context context) {
        if (TextUtils.isEmpty(androidId)) {
            try {
                androidId = android.provider.Settings.Secure.getString(
                        context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
                if (TextUtils.isEmpty(androidId)) {
                    androidId = "NULL";
                }
            } catch (Exception e) {
                androidId = "NULL";
            }
        }

        return androidId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getModel() {
        return model;
    }

    /**
     * Ignores the context and returns the value collected from PuidManager.
     */
    public String getChannelId(Context context) {
        return channelId;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * Only checks whether the com.google.android.gms package is installed: NameNotFoundException
     * gives false. No network request is made, and the returned PackageInfo with its signatures is
     * discarded.
     */
    @SuppressLint("WrongConstant")
    public boolean isGoogleServiceReachable(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo("com.google.android.gms", PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logDebug("isGoogleServiceReachAble-false");
            return false;
        }
        LogUtil.logDebug("isGoogleServiceReachAble-true");
        return true;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getBuildId() {
        return buildId;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getProduct() {
        return product;
    }

    public String getCpuAbi() {
        return cpuAbi;
    }

    public String getDisplay() {
        return display;
    }

    public String getDevice() {
        return device;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getSubscriberId2() {
        return subscriberId;
    }

    public String getDeviceSoftwareVersion2() {
        return deviceSoftwareVersion;
    }

    public String getLine1Number2() {
        return line1Number;
    }

    public String getPhoneType2() {
        return phoneType;
    }

    public String getSimSerialNumber2() {
        return simSerialNumber;
    }

    public String getSimCountryIso2() {
        return simCountryIso;
    }

    public String getSimOperator2() {
        return simOperator;
    }

    public String getSimOperatorName2() {
        return simOperatorName;
    }

    public String getSimState2() {
        return simState;
    }
}
