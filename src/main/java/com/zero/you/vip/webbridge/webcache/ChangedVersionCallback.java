/*
 * Visits stored versions, and for each version where compareVersions(currentVersion, version) is
 * positive, asks the owner to check that version for an update.
 */
package com.zero.you.vip.webbridge.webcache;

import com.zero.you.vip.push.PushHelper;

class ChangedVersionCallback implements WebCacheCore.VersionVisitor {
    final WebCacheCore owner;
    final String currentVersion;

    ChangedVersionCallback(WebCacheCore owner, String currentVersion) {
        this.owner = owner;
        this.currentVersion = currentVersion;
    }

    @Override
    public void onVersion(String version) {
        int diff = PushHelper.compareVersions(currentVersion, version);
        if (diff > 0) {
            owner.checkVersionUpdate(version);
        }
    }
}
