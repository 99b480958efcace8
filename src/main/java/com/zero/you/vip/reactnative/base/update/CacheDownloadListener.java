/*
 * Handles the result of downloading an update archive. Progress and failure are only logged. On
 * success the archive's MD5 is checked against the server response; if it matches, the version's
 * resource directory is replaced by the archive's contents and the version is recorded as the
 * latest. The updater supplies that directory, so the extracted files land in the same per-version
 * path the bundle is later loaded from.
 */
package com.zero.you.vip.reactnative.base.update;

import android.content.Context;

import com.ralradex.base.common.util.FileUtils;
import com.ralradex.base.common.util.HashUtils;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.net.bean.ReactNativeUpdateResp;
import com.zero.you.vip.utils.FileDownloader;

import java.io.File;
import java.io.IOException;

class CacheDownloadListener implements FileDownloader.DownloadListener2 {

    final ReactNativeUpdater updater;
    final String zipPath;
    final ReactNativeUpdateResp resp;
    final Context context;

    CacheDownloadListener(ReactNativeUpdater updater, String zipPath, ReactNativeUpdateResp resp, Context context) {
        this.updater = updater;
        this.zipPath = zipPath;
        this.resp = resp;
        this.context = context;
    }

    @Override
    public void onProgress(long total, long downloaded, long currentLocation) {
        LogUtil.debug("RNUpdateHelper", String.format("updateCache onProgress  total： %d  downloaded: %d  current: %d", total, downloaded, currentLocation));
    }

    @Override
    public void onFailure(String error) {
        LogUtil.error("RNUpdateHelper", "updateCache onFailed , " + error);
    }

    @Override
    public void onSuccess() {
        LogUtil.error("RNUpdateHelper", "updateCache onComplete ");
        String md5 = null;
        // If hashing fails, md5 stays null. That fails the check below and leaves the previous
        // resources and the saved version untouched.
        try {
            md5 = HashUtils.md5(new File(zipPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The comparison ignores case, so upper- and lower-case hex digests match. A null server
        // hash also skips installation, and the downloaded zip stays on disk.
        if (resp.getZipMd5() != null && md5 != null && resp.getZipMd5().toUpperCase().equals(md5.toUpperCase())) {
            //校验通过
            File resDir = new File(updater.resDir(resp.getVersion()));
            // The old directory is removed first so that files from an earlier extraction of the
            // same version cannot mix with the new ones.
            if(resDir.exists()){
                FileUtils.delete(resDir);
            }
            // saveLastVersion runs only after unzip returns normally, so a failed extraction
            // leaves the previously saved version in place.
            try {
                ZipExtractor.unzip(zipPath, updater.resDir(resp.getVersion()));
                ReactNativeVersions.saveLastVersion(context, resp.getVersion());
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
