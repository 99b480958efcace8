/*
 * Config callback that ignores every config-load event MsdkManager.initialize passes it.
 */
package com.zero.ads.resource

import com.bytedance.msdk.api.TTSettingConfigCallback

internal object NoopConfigCallback : TTSettingConfigCallback {
    override fun configLoad() {
        // no-op
    }
}
