/*
 * Handles the download of the web resource zip for the cache in use. Progress and failure are
 * logged, and failure is also counted as an analytics event. On success, the zip's MD5 is checked
 * against the config, and only a match moves the zip into the target directory and writes the
 * config to configPath. The owner's cache is refreshed after every success callback, whether or
 * not verification passed.
 */
package com.zero.you.vip.webbridge.webcache;

import com.ralradex.analytics.Analytics;
import com.ralradex.base.common.util.FileUtils;
import com.ralradex.base.common.util.HashUtils;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.net.bean.WebCacheConfig;
import com.zero.you.vip.utils.FileDownloader;

import java.io.File;
import java.io.IOException;

class CacheDownloadListener implements FileDownloader.DownloadListener2 {
    final WebCacheCore owner;
    final String zipPath;
    final WebCacheConfig config;
    final String targetDir;
    final String configPath;

    CacheDownloadListener(WebCacheCore owner, String zipPath, WebCacheConfig config, String targetDir, String configPath) {
        this.owner = owner;
        this.zipPath = zipPath;
        this.config = config;
        this.targetDir = targetDir;
        this.configPath = configPath;
    }

    @Override
    public void onProgress(long total, long downloaded, long current) {
        LogUtil.debug("WebViewCacheCore", String.format("updateCache onProgress  total： %d  downloaded: %d  current: %d", total, downloaded, current));
    }

    @Override
    public void onFailure(String message) {
        Analytics.customEvent("web_res_download_failed");
        LogUtil.error("WebViewCacheCore", "updateCache onFailed , " + message);
    }

    @Override
    public void onSuccess() {
        LogUtil.error("WebViewCacheCore", "updateCache onComplete ");
        Analytics.customEvent("web_res_download_succ");
        String ret = null;
        try {
            // If hashing throws, ret stays null and equalsIgnoreCase(null) returns false, so the
            // download counts as failing verification.
            ret = HashUtils.fileMd5(new File(this.zipPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Case is ignored, so an upper-case expected hash matches a lower-case computed one, and a
        // config with no hash never matches.
        if (config.getUrlPrefZipFileMd5() != null && config.getUrlPrefZipFileMd5().equalsIgnoreCase(ret)) {
            owner.moveDir(new File(this.zipPath), new File(this.targetDir));
            try {
                Analytics.customEvent("web_res_download_succ");
                // The config is written only after moveDir returns, and a failed write is reported
                // as web_res_verify_failed.
                FileUtils.writeText(this.configPath, this.config.toJsonString());
            } catch (IOException e) {
                e.printStackTrace();
                Analytics.customEvent("web_res_verify_failed");
            }
        } else {
            Analytics.customEvent("web_res_verify_failed");
        }
        this.owner.refreshCache();
    }
}
