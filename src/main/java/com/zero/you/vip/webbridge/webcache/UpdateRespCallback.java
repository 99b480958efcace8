/*
 * Applies the server's answer about web resource versions. It picks the config the web view uses
 * (the cached copy, the bundled assets, or a new download) and records the redirect schemes and
 * server alias. It publishes the in-use version in the header info and starts a silent download
 * when the server offers a newer silent version. The resolved flag and redirect schemes are set
 * before any of this.
 */
package com.zero.you.vip.webbridge.webcache;

import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.ad.DeveloperKit;
import com.zero.you.vip.push.PushHelper;
import com.zero.you.vip.net.bean.HeaderInfo;
import com.zero.you.vip.net.bean.WebCacheConfig;
import com.zero.you.vip.net.bean.WebCacheUpdateResp;

class UpdateRespCallback implements WebCacheCore.UpdateListener {
    final WebCacheCore owner;

    UpdateRespCallback(WebCacheCore owner) {
        this.owner = owner;
    }

    @Override
    public void onUpdateResult(WebCacheUpdateResp resp) {
        owner.resolved = true;
        owner.redirectSchemes = resp.getRedirectSchemes();
        boolean useCached;
        // The cached copy wins only if its version differs from the bundled assets version and
        // compareVersions(cached, server) is zero or positive; a negative result or an unchanged
        // assets version falls through.
        if (!owner.assetsConfig.getUrlPrefVersion().equals(owner.getCachedVersion()) && PushHelper.compareVersions(owner.getCachedVersion(), resp.getUrlPrefVersion()) >= 0) {
            useCached = true;
        } else {
            useCached = false;
        }

        if (useCached) {
            owner.usingConfig = owner.cachedConfig;
            owner.refreshCache();
        } else {
            // Bundled assets are used when compareVersions(assets, server) is not negative, and
            // they are copied out before the cache is refreshed.
            boolean gte = PushHelper.compareVersions(owner.assetsConfig.getUrlPrefVersion(), resp.getUrlPrefVersion()) >= 0;
            if (gte) {
                owner.usingConfig = owner.assetsConfig;
                owner.copyFromAssets();
                owner.refreshCache();
            } else {
                // When both are behind, a config is built from the response, downloaded, and made
                // the only kept version; if no config can be built, usingConfig keeps its earlier
                // value.
                WebCacheConfig config = WebCacheConfig.createWebCacheConfig(resp);
                boolean exist = config != null;
                if (exist) {
                    owner.usingConfig = config;
                    owner.ensureDownloaded(config);
                    owner.removeOtherVersions(owner.usingConfig.getUrlPrefVersion());
                }
            }
        }

        // A missing alias is stored as an empty string, so serverUrl is not left null.
        if (resp.getFinalWebAliaName() == null) {
            owner.serverUrl = "";
        } else {
            owner.serverUrl = resp.getFinalWebAliaName();
        }

        HeaderInfo.getInstance().setRvn(owner.usingConfig.getUrlPrefVersion(), owner.serverUrl);
        LogUtil.debug("WebViewCacheCore", "usingVersion : " + owner.usingConfig.getUrlPrefVersion());
        // A silent download starts only when the offered silent version compares positive against
        // the stored one, and its config is built from the response's silent fields.
        if (PushHelper.compareVersions(resp.getSilentUrlPrefVersion(), owner.getSilentVersion()) > 0) {
            WebCacheConfig newConfig = new WebCacheConfig();
            newConfig.setUrlPrefVersion(resp.getSilentUrlPrefVersion());
            newConfig.setUrlPrefZipFile(resp.getSilentUrlPrefZipFile());
            newConfig.setUrlPrefZipFileMd5(resp.getSilentUrlPrefZipFileMd5());
            newConfig.setUrlPrefUrls(resp.getSilentUrlPrefUrls());
            owner.silentConfig = newConfig;
            owner.downloadSilently(owner.silentConfig);
            owner.removeOtherVersions(resp.getSilentUrlPrefVersion());
        }
        // A locally stored resource version takes precedence over the chosen one
        owner.usingConfig.setUrlPrefVersion(DeveloperKit.getInstance().getString("RES_VERSION", owner.usingConfig.getUrlPrefVersion()));
    }
}
