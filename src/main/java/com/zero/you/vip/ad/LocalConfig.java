/*
 * Loads two JSON configs from the app's assets once and answers channel and settings queries from
 * them. init fills localConfig from a local config asset and channelConfig from sdkinfo.res; after
 * that, getters read only these static objects. The channel comes first from the installed package
 * through ChannelReader, then from the channel config's distributor, then from the local config's
 * channel key. The channel-config getters fall back to 0 or empty text instead of throwing when
 * that config is missing or malformed.
 */
package com.zero.you.vip.ad;

import android.app.Application;
import android.content.Context;

import com.ralradex.base.common.util.FileUtils;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;
import com.zero.you.vip.BcBuyApplication;

import app.channel.ChannelReader;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * 本地配置管理器
 */

public class LocalConfig {


    /**
     * 渠道配置
     */
    private static JSONObject channelConfig;
    /**
     * 程序本地配置
     */
    private static JSONObject localConfig;


    /**
     * 初始化
     *
     * @param packageName 当前程序包名
     */
    public static void init(Application application, String packageName) {
        LogUtil.error("LocalConfigManager", "packageName:" + packageName);
        // loadLocalConfig leaves localConfig non-null even when it hits an exception, so the field
        // doubles as the done flag for this double-checked lock and later calls return here.
        if (localConfig != null) {
            return;
        }
        synchronized (LocalConfig.class) {
            if (localConfig != null) {
                return;
            }

            loadLocalConfig(application);
            loadChannelConfig(application);
        }
    }


    /**
     * 获得默认值
     */
    public static String getDefaultValue() {
        return getString("");
    }



    /**
     * 获得渠道
     *
     * @return 渠道号
     */
    public static String getChannel() {
        String channel = readChannelFromSdk();
        boolean fromSdk = true;
        // An empty channel from the package counts as missing, so the config files are consulted
        // only in that case.
        if (channel == null || channel.isEmpty()) {
            fromSdk = false;
            channel = readChannelFromPorject();
        }

        LogUtil.debug("LocalConfigManager", "Channel : " + channel + "" + fromSdk);
        return channel;
    }

    /**
     * 获得渠道优先级
     *
     * @return 渠道优先级
     */
    public static int getChannelPriority() {
        if (channelConfig == null) {
            return 0;
        }
        try {
            // extern_info holds JSON stored as a string, so it is parsed a second time; a missing
            // key or bad JSON ends in 0.
            String extern_info = channelConfig.getString("extern_info");
            JSONObject extern_infoJson = new JSONObject(extern_info);
            return extern_infoJson.getInt("channel_priority");
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }
    public static String getPromoType() {
        if (channelConfig == null) {
            return "";
        }
        try {
            String extern_info = channelConfig.getString("extern_info");
            JSONObject extern_infoJson = new JSONObject(extern_info);
            // Same nested parse as getChannelPriority; any failure yields an empty string.
            return extern_infoJson.getString("promo_type");
        } catch (Throwable e) {
            return "";
        }
    }
    /**
     * 获得截尾后的渠道
     *
     * @return 渠道号
     */
    public static String getTrimmedChannel() {
        String channel = getChannel();
        if (channel == null) {
            return null;
        }

        try {

            if (channel.startsWith("")) {
                // Keeps the text between the first and last delimiter, e.g. ab__cd__ef gives cd.
                // With one delimiter or none, the begin index ends up past the end index,
                // substring throws, and the catch keeps the untrimmed channel.
                channel = channel.substring(channel.indexOf("__") + 2, channel.lastIndexOf("__"));
            } else if (channel.startsWith("")) {
                channel = channel.substring(channel.indexOf(":") + 1, channel.lastIndexOf(":"));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        LogUtil.debug("trimmedChannel : " + channel);
        return channel;
    }

    public static Boolean isFeatureOn() {
        return true;
    }

    /**
     * On the app-store channel (yingyongbao) the SDKs wait for the privacy consent and the login.
     */
    public static boolean isDelayLoadChannel() {
        String channel = getTrimmedChannel();
        return channel != null && channel.contains("yingyongbao");
    }

    public static Boolean isVivoChannel() {
        String channel = getTrimmedChannel();
        return channel.contains("vivo");
    }

    /**
     * 从渠道配置或本地配置获取渠道
     *
     * @return 渠道号
     */
    private static String readChannelFromPorject(){
        String channel = null;
        try {
            // A null channelConfig throws inside this try and is only logged, so the local config
            // is used next.
            channel = channelConfig.getString("distributor");
        } catch (Throwable e) {
            LogUtil.debug("LocalConfigManager", String.valueOf(e));
        }
        if (StringUtils.isEmpty(channel)) {
            // getString can return the text null for a missing key, so that string may come back
            // as the channel.
            channel = getString("channel");
        }

        return channel;
    }

    /**
     * 读取安装包中的渠道
     *
     * @return 渠道号
     */
    private static String readChannelFromSdk() {
        return ChannelReader.readChannel(BcBuyApplication.getInstance());
    }

    /**
     * 程序本地配置读入
     *
     * @param application
     */
    private static void loadLocalConfig(Application application) {
        InputStream in = null;
        try {
            in = application.getAssets().open("");
        }catch (Throwable e){
            // 打不开时按文件名前缀查找
        }
        try {
            LogUtil.debug("LocalConfigManager", null == in ? "in is null" : "in is not null");
            // Fallback: use the first root asset whose name matches the prefix. No asset list, or
            // no match, throws, and the outer catch turns that into an empty config.
            if (null == in) {
                    String listFile = null;
                    String[] fileNames = application.getAssets().list("");
                    if (null == fileNames){
                        throw new Exception("not found configFile");
                    }
                    for (String fileName : fileNames) {
                        if (fileName.startsWith("")) {
                            listFile = fileName;
                            break;
                        }
                    }

                    if (null == listFile){
                        throw new Exception("not found configFile");
                    }

                    try {
                        in = application.getAssets().open(listFile);
                    }catch (IOException e){

                    }
            }
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);
            final String content = new String(buffer);
            LogUtil.debug("LocalConfigManager", "defaultConfig " + content);
            localConfig = new JSONObject(content);
        } catch (Exception e) {
            e.printStackTrace();
            // Reached for a null stream, a read error or bad JSON; an empty object keeps getString
            // working and marks init as done.
            localConfig = new JSONObject();
        }


    }

    private static  void loadChannelConfig(Context context){
        InputStream in = null;
        try {
            in = context.getAssets().open("sdkinfo.res");
            final   String content = FileUtils.readString(in,"utf-8");
            LogUtil.debug("LocalConfigManager", "channelConfig " + content);
            // On failure channelConfig stays null, which the channel getters check before use.
            channelConfig = new JSONObject(content);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    public static  String getString(String key){
        if (null == localConfig){
            return  null;
        }
        // Returns null before init, and the four-letter text null rather than a Java null when the
        // key is absent, so callers have to check for both.
        return localConfig.optString(key,"null");
    }

    public static  String getGameId(){
        return getString("gameId");
    }

    public static  String getAKey(){
        return getString("aKey");
    }
}
