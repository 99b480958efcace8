/*
 * Implements f_2 by writing each message and throwable to LogUtil's debug log under the
 * OceanEngineImpl tag.
 */
package com.ralradex.mkt.oceanegine

import com.bytedance.applog.f_2
import com.ralradex.base.common.util.LogUtil

internal object AppLogLogger : f_2 {
	override fun log(msg: String?, t: Throwable?) {
		LogUtil.debug("OceanEngineImpl", "msg:${msg}t：${t}")
	}
}
