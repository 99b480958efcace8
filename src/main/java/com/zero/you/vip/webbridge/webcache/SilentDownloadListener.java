/*
 * Handles the background download of the silent web resource zip. It logs progress and failure. On
 * success, it accepts the zip only if its MD5 matches the config's hash with case ignored, then
 * moves the zip into targetDir and stores the config JSON at configPath. Unlike
 * CacheDownloadListener, it sends no analytics events and never refreshes the owner's cache.
 */
package com.zero.you.vip.webbridge.webcache;

import com.ralradex.base.common.util.FileUtils;
import com.ralradex.base.common.util.HashUtils;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.net.bean.WebCacheConfig;
import com.zero.you.vip.utils.FileDownloader;

import java.io.File;
import java.io.IOException;

class SilentDownloadListener implements FileDownloader.DownloadListener2 {
    final WebCacheCore owner;
    final String zipPath;
    final WebCacheConfig config;
    final String targetDir;
    final String configPath;

    SilentDownloadListener(WebCacheCore owner, String zipPath, WebCacheConfig config, String targetDir, String configPath) {
        this.owner = owner;
        this.zipPath = zipPath;
        this.config = config;
        this.targetDir = targetDir;
        this.configPath = configPath;
    }

    @Override
    public void onProgress(long total, long downloaded, long current) {
        LogUtil.debug("WebViewCacheCore", String.format("updateSilent onProgress  total： %d  downloaded: %d  current: %d", total, downloaded, current));
    }

    @Override
    public void onFailure(String message) {
        LogUtil.error("WebViewCacheCore", "updateSilent onFailed , " + message);
    }

    @Override
    public void onSuccess() {
        LogUtil.error("WebViewCacheCore", "updateSilent onComplete ");
        String ret = null;
        try {
            // A hashing failure leaves ret null, and the null check below then rejects the
            // download.
            ret = HashUtils.fileMd5(new File(this.zipPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (ret != null && config.getUrlPrefZipFileMd5() != null && config.getUrlPrefZipFileMd5().toUpperCase().equals(ret.toUpperCase())) {
            owner.moveDir(new File(this.zipPath), new File(this.targetDir));
            try {
                // A failed write is only printed, and the files already moved stay in targetDir.
                FileUtils.writeText(this.configPath, this.config.toJsonString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
