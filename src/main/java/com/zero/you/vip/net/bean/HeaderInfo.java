/*
 * Builds one record describing the client (app build and channel data, device model and locale,
 * device identifiers, logged-in user fields) and keeps it in a singleton that is created on first
 * use. It republishes the record as an encrypted "X-CI" value after each change. init fills the
 * app, device and identifier sections in that order, then publishes once. The advertising ID and
 * OAID arrive later, from a background task and a callback, and their setters publish again. Every
 * setter that changes state ends in refreshHeader, which serializes the whole singleton to JSON,
 * encrypts it and pushes the result to both Analytics and SettingsStore.
 */
package com.zero.you.vip.net.bean;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.ralradex.analytics.Analytics;
import com.ralradex.base.common.identifier.AdvertisingIdClient;
import com.ralradex.base.common.util.PackageUtils;
import com.ralradex.base.common.util.StringUtils;
import com.ralradex.base.common.util.ThreadUtils;
import com.zero.you.vip.BcBuyApplication;
import com.zero.you.vip.ad.AppUpdateHelper;
import com.zero.you.vip.ad.Environment2;
import com.zero.you.vip.ad.LocalConfig;
import com.zero.you.vip.push.PushHelper;
import com.zero.you.vip.utils.AesUtil;
import com.zero.you.vip.utils.Base64Util;
import app.store.SettingsStore;

import java.util.Locale;

/**
 * The nested classes are plain field holders; when the singleton is serialized, their field names
 * become the JSON keys.
 */
public class HeaderInfo {
    public static class AppInfo {
        String clipboard_ch = "";
        String deeplink_ch = "";
        String pn = "";
        String ch = "";
        String pvc = "";
        String pvn = "";
        String rvn = "";
        String fvn = "";
        String cgi = "";
        /**
         * web_alias and server_env are computed once, when the singleton is constructed on the
         * first getInstance call.
         */
        String web_alias = AppUpdateHelper.getEmptyOaid();
        String final_web_alias = "";
        String identify = "";
        String server_env = Environment2.current().getKey();
    }

    public static class DeviceInfo {
        String os = "";
        String osvc = "";
        String osvn = "";
        String brand = "";
        String model = "";
        String locale = "";

        String crcode = "";
        String crname = "";

        /**
         * Each flag is checked once, against a fixed package name, when the singleton is first
         * constructed; later installs or removals are not reflected in this object.
         */
        boolean taobao_installed = PackageUtils.isPackageInstalled(BcBuyApplication.getInstance(), "com.taobao.taobao");
        boolean pinduoduo_installed = PackageUtils.isPackageInstalled(BcBuyApplication.getInstance(), "com.xunmeng.pinduoduo");
        boolean jingdong_installed = PackageUtils.isPackageInstalled(BcBuyApplication.getInstance(), "com.jingdong.app.mall");
        boolean weixin_installed = PackageUtils.isPackageInstalled(BcBuyApplication.getInstance(), "com.tencent.mm");
        boolean alipay_installed = PackageUtils.isPackageInstalled(BcBuyApplication.getInstance(), "com.eg.android.AlipayGphone");
        boolean tiktok_installed = PackageUtils.isPackageInstalled(BcBuyApplication.getInstance(), "com.ss.android.ugc.aweme");
        boolean tiktok_lite_installed = PackageUtils.isPackageInstalled(BcBuyApplication.getInstance(), "com.ss.android.ugc.aweme.lite");
        boolean ks_installed = PackageUtils.isPackageInstalled(BcBuyApplication.getInstance(), "com.smile.gifmaker");
        boolean ks_lite_installed = PackageUtils.isPackageInstalled(BcBuyApplication.getInstance(), "com.kuaishou.nebula");
        boolean changba_installed = PackageUtils.isPackageInstalled(BcBuyApplication.getInstance(), "com.changba");

    }

    public static class DeviceIdentify {
        String puid = "";
        String idfa = "";
        String android_id = "";
        String imei = "";
        String mac = "";
        String oaid = "";
    }

    public static class UserInfo {
        String uid = "";
        String phone = "";
        String user_type = "";
        /**
         * cr is written only by setAudit.
         */
        boolean cr = false;
    }


    /**
     * The four sections are created with the singleton and mutated in place by the init and set
     * methods; these field names are the top-level JSON keys.
     */
    AppInfo app_info = new AppInfo();
    DeviceInfo device_info = new DeviceInfo();
    DeviceIdentify device_identify = new DeviceIdentify();
    UserInfo user_info = new UserInfo();

    @Expose
    private boolean isInit;

    /**
     * Returns false whenever src is null, so a stored null never counts as equal, even to another
     * null.
     */
    public boolean equals(String src,String dst){
        return src != null && src.equals(dst);
    }

    /**
     * Resets rvn and fvn to empty, so a call made after setRvn clears the values setRvn derived.
     * cgi joins two LocalConfig values with an underscore; for example "a" and "7" give "a_7".
     */
    private void initAppInfo(Context context, AppInfo appInfo) {
        appInfo.pn = context.getPackageName();
        appInfo.ch = LocalConfig.getChannel();
        appInfo.pvc = String.valueOf(AppUpdateHelper.getVersionCode(context));
        appInfo.pvn = String.valueOf(AppUpdateHelper.getVersionName(context));
        appInfo.rvn = "";
        appInfo.fvn = "";
        appInfo.cgi = LocalConfig.getDefaultValue() + "_" + LocalConfig.getGameId();
        appInfo.identify = "happybuy";
    }

    private void initDeviceIdentify(Context context, DeviceIdentify di) {
        TelephonyManager telephonyManager = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);

        di.android_id = AppUpdateHelper.getAndroidId(context);
        // The advertising ID lookup runs off the calling thread. On success it goes through
        // setIdfa on the singleton, which republishes the header; a failure only prints the stack
        // trace and leaves idfa empty.
        ThreadUtils.runInBackground(() -> {
            try {
                setIdfa(AdvertisingIdClient.getAdvertisingInfo(context).getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // IMEI is read only when READ_PHONE_STATE is granted: API 26 and later use getImei, older
        // releases use getDeviceId. A SecurityException leaves imei at its earlier value.
        if(ContextCompat.checkSelfPermission(context,  Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    di.imei = telephonyManager.getImei();
                } else {
                    di.imei = telephonyManager.getDeviceId();
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }

        di.mac = AppUpdateHelper.getWlanMacAddress();

        // OAID arrives asynchronously, and only a successful result is stored, through setOaid,
        // which skips empty or unchanged values before republishing.
        AppUpdateHelper.fetchOaid(context, new AppUpdateHelper.OaidCallback(){

            @Override
            public void onFinish(boolean isOk, String oaid) {
                if(isOk){
                    setOaid(oaid);
                }
            }
        });

        di.puid = AppUpdateHelper.getPuid(context);
    }

    private void initDeviceInfo(Context context, DeviceInfo deviceInfo) {
        TelephonyManager telephonyManager = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);

        deviceInfo.brand = Build.BRAND;
        deviceInfo.crcode = telephonyManager.getSimOperator();
        deviceInfo.crname = telephonyManager.getSimOperatorName();
        // Language and country are joined with a hyphen, so en and US give "en-US"; an empty
        // country leaves a trailing hyphen, "en-".
        deviceInfo.locale = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        deviceInfo.model = Build.MODEL;
        deviceInfo.os = "android";
        // osvc is the API level as text, for example "29"; osvn is the release string.
        deviceInfo.osvc = String.valueOf(Build.VERSION.SDK_INT);
        deviceInfo.osvn = Build.VERSION.RELEASE;

    }

    /**
     * The sections are filled before isInit is set and the header is published once; the
     * identifier section can still change afterwards through its background work.
     */
    public void init(Context context) {
        initAppInfo(context, app_info);
        initDeviceInfo(context, device_info);
        initDeviceIdentify(context, device_identify);
        isInit = true;
        refreshHeader();
    }

    private HeaderInfo() {
    }

    /**
     * INSTANCE is created when this holder class is first loaded, which happens on the first
     * getInstance call; JVM class initialization runs that creation once.
     */
    static class InstanceHolder {
        static final HeaderInfo INSTANCE = new HeaderInfo();
    }

    public static HeaderInfo getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * An empty or null channel is ignored and the earlier value is kept; a non-empty one
     * republishes even when it equals the stored channel.
     */
    public void setClipboardCh(String ch){
        if(StringUtils.isEmpty(ch)){
            return;
        }

        app_info.clipboard_ch = ch;
        refreshHeader();
    }

    public void setDeeplinkCh(String ch){
        if(StringUtils.isEmpty(ch)){
            return;
        }

        app_info.deeplink_ch = ch;
        refreshHeader();
    }

    /**
     * Empty values and repeats of the stored value return without publishing, so an identical
     * result triggers no new encryption.
     */
    public void setIdfa(String idfa){
        if(StringUtils.isEmpty(idfa)){
            return;
        }
        if (idfa.equals(this.device_identify.idfa)) {
            return;
        }
        this.device_identify.idfa = idfa;
        refreshHeader();
    }

    public void setImei(String imei){
        if(StringUtils.isEmpty(imei)){
            return;
        }
        if (imei.equals(this.device_identify.imei)) {
            return;
        }
        this.device_identify.imei = imei;
        refreshHeader();
    }

    public void setOaid(String oaid){
        if(StringUtils.isEmpty(oaid)){
            return;
        }
        if (oaid.equals(this.device_identify.oaid)) {
            return;
        }
        this.device_identify.oaid = oaid;
        refreshHeader();
    }

    /**
     * Compares phone, uid (as text, via String.valueOf) and group id one at a time, and
     * republishes at most once even when several of them changed. Because equals is false for a
     * null stored value, a null phone or group id is stored and triggers a refresh again on every
     * call.
     */
    public void setUserInfo(com.zero.you.vip.net.bean.UserInfo userInfo){
        boolean need_refresh = false;
        if(!equals(this.user_info.phone,userInfo.getPhone())){
            this.user_info.phone = userInfo.getPhone();
            need_refresh = true;
        }

        if(!equals(this.user_info.uid,String.valueOf(userInfo.getUid()))){
            this.user_info.uid = String.valueOf(userInfo.getUid());
            need_refresh = true;
        }

        if(!equals(this.user_info.user_type,userInfo.getGroupId())){
            this.user_info.user_type = userInfo.getGroupId();
            need_refresh = true;
        }
        if(need_refresh){
            refreshHeader();
        }
    }

    /**
     * Always republishes, even when the flag is unchanged.
     */
    public void setAudit(boolean audit){
        this.user_info.cr = audit;
        refreshHeader();
    }

    /**
     * final_web_alias is updated before the rvn checks, with null stored as empty, so it changes
     * even when rvn is empty or unchanged; those two cases then return without publishing.
     */
    public void setRvn(String rvn, String final_web_alias) {
        this.app_info.final_web_alias = final_web_alias == null ? "":final_web_alias;
        if(StringUtils.isEmpty(rvn)){
            return;
        }
        if(rvn.equals(this.app_info.rvn))
            return;

        this.app_info.rvn = rvn;
        String local_version = this.app_info.pvn;

        // use whichever of remote and local version is newer
        if(PushHelper.compareVersions(this.app_info.rvn,local_version) == 1){
            local_version = this.app_info.rvn;
        }
        String[] vs = local_version.split("\\.");
        if(vs.length >= 3){
            this.app_info.fvn = vs[0] + vs[1] + "." + vs[2];
        }

        refreshHeader();
    }

    // encrypts the header JSON and publishes it as the X-CI header
    private synchronized void refreshHeader() {

        // The method is synchronized on the singleton, so publishes triggered by the background
        // lookups and by other threads run one at a time.
        try {
            // The singleton's JSON is taken as UTF-8, encrypted by AesUtil with the UTF-8 bytes of
            // LocalConfig.getAKey(), then Base64-encoded. Any Throwable is printed and swallowed,
            // so a failure leaves both stores holding the previous value.
            String ci = Base64Util.encode(AesUtil.encrypt(getInstance()
                    .toJson().getBytes("utf-8"), LocalConfig.getAKey().getBytes("utf-8")));
            Analytics.putHeader("X-CI", ci);
            SettingsStore.getInstance().put("X-CI",ci);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the OAID stored by setOaid, or the initial empty string until a fetch succeeds.
     */
    public String getOaid(){
        if(device_identify != null){
            return device_identify.oaid;
        }

        return "";
    }

    /**
     * Serializes this whole object, including all four sections, with a fresh Gson instance.
     */
    public String toJson(){
        return new Gson().toJson(this);
    }

}
