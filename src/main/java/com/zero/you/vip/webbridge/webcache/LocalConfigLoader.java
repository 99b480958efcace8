/*
 * Visits stored versions, reads each one's config file, and replaces the owner's cachedConfig
 * whenever compareVersions of the read version against cachedConfig's is positive. Visiting every
 * version therefore leaves cachedConfig on the one that wins these comparisons.
 */
package com.zero.you.vip.webbridge.webcache;

import com.zero.you.vip.push.PushHelper;
import com.zero.you.vip.net.bean.WebCacheConfig;

import java.io.File;

class LocalConfigLoader implements WebCacheCore.VersionVisitor {
    final WebCacheCore owner;

    LocalConfigLoader(WebCacheCore owner) {
        this.owner = owner;
    }

    @Override
    public void onVersion(String version) {
        WebCacheConfig config = WebCacheConfig.createWebCacheConfig(new File(owner.configFilePath(version)));
        // A version whose file yields no config is skipped, and cachedConfig must already be set
        // because its version is read here.
        if (config != null) {
            int diff = PushHelper.compareVersions(config.getUrlPrefVersion(), owner.cachedConfig.getUrlPrefVersion());
            if (diff > 0) {
                owner.cachedConfig = config;
            }
        }
    }
}
