/*
 * Ad result callback that ignores both success and failure.
 */
package com.zero.you.vip.adapter

import app.ads.callback.ResultCallback

/**
 * 空操作广告回调实现类
 */
class NoOpAdCallback : ResultCallback() {
    // 不做任何处理
    override fun onSuccess() = Unit
    override fun onFailed(desc: String?) = Unit
}
