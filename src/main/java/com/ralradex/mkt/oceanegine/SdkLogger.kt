/*
 * Routes the SDK's log messages and throwables to the app's debug log.
 */
package com.ralradex.mkt.oceanegine

import com.bytedance.applog.f_2
import com.ralradex.base.common.util.LogUtil

internal object SdkLogger: f_2 {
    override fun log(msg: String?, t: Throwable?) {
        LogUtil.debug("OceanEngineImpl", "msg:${msg}t：${t}")
    }

}
