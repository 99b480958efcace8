package com.zero.you.vip.webbridge.webcache;

import com.ralradex.base.common.utils.LogUtil;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.WebCacheUpdateResp;

import k.H;

/**
 * Only a response with code 0 reaches the listener. A null listener ignores every response.
 */
class UpdateRequestCallback implements e.b.a.a.c.a.j_2<Object, RespBean<WebCacheUpdateResp>> {
    final WebCacheCore owner;
    final WebCacheCore.UpdateListener successCallback;

    UpdateRequestCallback(WebCacheCore owner, WebCacheCore.UpdateListener successCallback) {
        this.owner = owner;
        this.successCallback = successCallback;
    }

    @Override
    public void a(k.d_2<RespBean<WebCacheUpdateResp>> call, Throwable throwable) {
        // Failures are only logged, and no listener is told.
        LogUtil.error("WebViewCacheCore", throwable.getMessage());
    }

    @Override
    public void a(e.b.a.a.c.a.c_2<Object, RespBean<WebCacheUpdateResp>> call, H<RespBean<WebCacheUpdateResp>> response) {
        if (this.successCallback != null && response.a().getCode() == 0) {
            WebCacheUpdateResp data = response.a().getData();
            this.successCallback.onUpdateResult(data);
        }
    }
}
