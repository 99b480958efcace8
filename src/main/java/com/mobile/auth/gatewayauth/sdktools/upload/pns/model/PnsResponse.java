/*
 * Response body holding a request id and a PnsResult, mapped from the "request_id" and "result"
 * keys. It sits inside PnsUploadResponse, and both fields stay null when their keys are missing.
 */
package com.mobile.auth.gatewayauth.sdktools.upload.pns.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PnsResponse {

    /** 请求 id */
    @JSONField(name = "request_id")
    private String requestId;


    /** 返回的结果 */
    @JSONField(name = "result")
    private PnsResult result;


    public String getRequestId() {
        return requestId;
    }

    public PnsResult getResult() {
        return result;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResult(PnsResult result) {
        this.result = result;
    }
}
