/*
 * Visits stored versions and asks the owner to delete the silent copy of each version where
 * compareVersions(currentVersion, version) is positive. Versions for which it is zero or negative
 * are left alone.
 */
package com.zero.you.vip.webbridge.webcache;

import com.zero.you.vip.push.PushHelper;

class NewVersionCallback implements WebCacheCore.VersionVisitor {
    final WebCacheCore owner;
    final String currentVersion;

    NewVersionCallback(WebCacheCore owner, String currentVersion) {
        this.owner = owner;
        this.currentVersion = currentVersion;
    }

    @Override
    public void onVersion(String version) {
        int diff = PushHelper.compareVersions(currentVersion, version);
        if (diff > 0) {
            owner.deleteSilentVersion(version);
        }
    }
}
