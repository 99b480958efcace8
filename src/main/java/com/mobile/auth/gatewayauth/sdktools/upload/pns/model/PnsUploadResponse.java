/*
 * Outermost wrapper of the upload reply. fastjson places the body found under its single top-level
 * key into a PnsResponse, which in turn carries the PnsResult.
 */
package com.mobile.auth.gatewayauth.sdktools.upload.pns.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PnsUploadResponse {

    /** 返回响应实体 */
    @JSONField(name = "alibaba_aliqin_pns_info_upload_response")
    private PnsResponse response;

    public PnsResponse getResponse() {
        return response;
    }

    public void setResponse(PnsResponse response) {
        this.response = response;
    }
}
