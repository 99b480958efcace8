/*
 * Checks a server for a newer React Native bundle, downloads and extracts it into a per-version
 * cache, and tells the loader which bundle file to use. init fixes the cache root and starts
 * requestUpdate. The response passes through UpdateResponseCallback to UpdateCheckCallback, which
 * calls downloadUpdate only for a newer version. CacheDownloadListener then verifies and unpacks
 * the archive. getUpdatedBundlePath uses the saved version to choose between the extracted bundle
 * and the one in assets.
 */
package com.zero.you.vip.reactnative.base.update;

import android.content.Context;

import com.zero.you.vip.BcBuyApplication;
import com.zero.you.vip.ad.AppUpdateHelper;
import com.zero.you.vip.push.PushHelper;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.net.bean.ReactNativeUpdateReqBean;
import com.zero.you.vip.net.bean.ReactNativeUpdateResp;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.ResourceUpdateApi;
import com.zero.you.vip.utils.FileDownloader;

import app.net.adapter.RetryCallback;
import app.net.adapter.RetryableCall;

import java.io.File;

public class ReactNativeUpdater {

    final String TAG = "RNUpdateHelper";
    private final String zipName = "react_native_cache.zip";
    private final String resDirName = "react_native_res";
    private final String bundleName = "main.jsbundle";
    /**
     * This is set only by init. Every path helper prepends it, so calling them before init yields
     * paths starting with "null".
     */
    String cacheDir = null;
    final String cacheDirName = "react_native_cache";

    private ReactNativeUpdater() {
    }

    public void init(Context context) {
        // For example, a files directory of /data/app/files gives
        // /data/app/files/react_native_cache.
        cacheDir = context.getFilesDir().getAbsolutePath() + File.separator + cacheDirName;
        Context ctx = context.getApplicationContext();
        // Only the application context is kept for the download, while the given context is used
        // for the version check.
        requestUpdate(ctx, new UpdateCheckCallback(this, context, ctx));
    }

    public static ReactNativeUpdater getInstance() {
        return ReactNativeUpdater.SingletonHolder.INSTANCE;
    }

    public void requestUpdate(Context context, UpdateListener listener) {

        RetrofitClient retrofitClient = RetrofitClient.getInstance();
        final ResourceUpdateApi resourceUpdateApi = RetryableCall.createProxy(ResourceUpdateApi.class, retrofitClient.getClient(HostConfig.clientApiHost + "/"), RetryCallback.class);
        ReactNativeUpdateReqBean reqBean = new ReactNativeUpdateReqBean();
        reqBean.setClientVersionCode(String.valueOf(AppUpdateHelper.getVersionCode(BcBuyApplication.getAppContext())));
        reqBean.setClientVersionName(AppUpdateHelper.getVersionName(BcBuyApplication.getAppContext()));
        // The server receives the current installed bundle version, so it can decide whether
        // anything newer exists.
        reqBean.setLastReactNativeVersion(ReactNativeVersions.getLastReactNativeVersion(context));
        reqBean.setClientPuid(AppUpdateHelper.getPuid(BcBuyApplication.getAppContext()));

        RetryableCall<Object, RespBean<ReactNativeUpdateResp>> resp = resourceUpdateApi.getRnResource(reqBean);
        // Failed requests are retried with a limit of 3, waiting between attempts for the delays
        // that RetryBackoffPolicy supplies.
        resp.configureFailureRetries(3, new RetryBackoffPolicy(this));
        resp.enqueue(new UpdateResponseCallback(this, listener));
    }

    void downloadUpdate(Context context, ReactNativeUpdateResp resp) {
        String zipPath = zipPath(resp.getVersion());
        File zipFile = new File(zipPath);
        // Any archive left by an earlier attempt at the same version is deleted, so the download
        // writes a fresh file that is then hashed in CacheDownloadListener.
        if (zipFile.exists()) {
            zipFile.delete();
        }
        FileDownloader.download(BcBuyApplication.getAppContext(), resp.getDownloadUrl(), zipPath, new CacheDownloadListener(this, zipPath, resp, context));
    }

    private String cachePath(String version) {
        return cacheDir + File.separator + version;
    }

    private String zipFileName() {
        return zipName;
    }

    /**
     * For version 1.2.0 this gives <cacheDir>/1.2.0/react_native_cache.zip. bundlePath gives
     * <cacheDir>/1.2.0/react_native_res/main.jsbundle.
     */
    private String zipPath(String version) {
        return cachePath(version) + File.separator + zipFileName();
    }

    final String resDir(String lastVersion) {
        return cachePath(lastVersion) + File.separator + resDirName;
    }

    private String bundlePath(String lastVersion) {
        return resDir(lastVersion) + File.separator + bundleName;
    }

    /**
     * 获取最新的bundle路径
     *
     * @return 如果为空 直接使用加载assets的bundle
     */
    public String getUpdatedBundlePath(Context context) {
        if (context == null) {
            return null;
        }
        String lastVersion = ReactNativeVersions.getLastReactNativeVersion(context);
        String assetVersion = ReactNativeVersions.getAssetVersion(context);
        // The last version equals the asset version when nothing newer has been installed. A zero
        // comparison therefore returns null, and the assets bundle is used. Any other result
        // points into the cache folder for lastVersion.
        if (PushHelper.compareVersions(lastVersion, assetVersion) != 0) {
            return bundlePath(lastVersion);
        }
        return null;
    }

    public interface UpdateListener {

        void onUpdate(ReactNativeUpdateResp resp);

    }

    /**
     * The holder class is loaded only on first access to getInstance, which creates the single
     * instance lazily.
     */
    private static class SingletonHolder {
        static ReactNativeUpdater INSTANCE = new ReactNativeUpdater();
    }
}
