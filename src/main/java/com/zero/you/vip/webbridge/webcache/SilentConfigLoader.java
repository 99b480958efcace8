/*
 * Visits stored versions, reads each one's silent config file, and replaces the owner's
 * silentConfig whenever compareVersions of the read version against silentConfig's is positive. A
 * version with no readable config is skipped, and silentConfig must already be set.
 */
package com.zero.you.vip.webbridge.webcache;

import com.zero.you.vip.push.PushHelper;
import com.zero.you.vip.net.bean.WebCacheConfig;

import java.io.File;

class SilentConfigLoader implements WebCacheCore.VersionVisitor {
    final WebCacheCore owner;

    SilentConfigLoader(WebCacheCore owner) {
        this.owner = owner;
    }

    @Override
    public void onVersion(String version) {
        WebCacheConfig config = WebCacheConfig.createWebCacheConfig(new File(owner.silentConfigPath(version)));
        if (config != null) {
            int diff = PushHelper.compareVersions(config.getUrlPrefVersion(), owner.silentConfig.getUrlPrefVersion());
            if (diff > 0) {
                owner.silentConfig = config;
            }
        }
    }
}
