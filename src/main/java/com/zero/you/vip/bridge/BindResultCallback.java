/*
 * Turns the outcome of an ImageSaver save into a reply for the web page, routed through
 * JsBridge.dispatch under the stored request id. A failure carries SDK_INTERNAL_ERROR together
 * with the stored extra and the error text. A success carries an empty result.
 */
package com.zero.you.vip.bridge;

import com.zero.you.vip.utils.ImageSaver;

class BindResultCallback implements ImageSaver.SaveCallback {
    final JsBridge host;
    final String requestId;
    final String extra;

    BindResultCallback(JsBridge host, String requestId, String extra) {
        this.host = host;
        this.requestId = requestId;
        this.extra = extra;
    }

    @Override
    public void onError(String error) {
        ErrorResult errorBuilder = new ErrorResult(ResultCode.SDK_INTERNAL_ERROR, this.extra, error);
        ResultBuilder builder = new ResultBuilder(ResultCode.SDK_INTERNAL_ERROR);
        host.dispatch(requestId, errorBuilder, builder);
    }

    @Override
    public void onSuccess() {
        host.dispatch(requestId, null, new ResultBuilder());
    }
}
