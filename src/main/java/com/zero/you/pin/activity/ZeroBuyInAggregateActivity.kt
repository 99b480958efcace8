/*
 * Reuses the common React Native activity and answers its clipboard-URL check with the fixed page
 * name "ZeroPage".
 */
package com.zero.you.pin.activity

import com.zero.you.vip.reactnative.common.CommonRNActivity

class ZeroBuyInAggregateActivity : CommonRNActivity() {
    override fun checkClipboardUrl(): String {
        return "ZeroPage"
    }
}
