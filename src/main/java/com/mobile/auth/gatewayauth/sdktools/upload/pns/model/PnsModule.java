/*
 * Top-level config module parsed from JSON, grouping the rate-limit block under "limited_info" and
 * the log-collection block under "upload_log". It is plain Java with no native code; a block whose
 * key is absent stays null, so callers must check before use.
 */
package com.mobile.auth.gatewayauth.sdktools.upload.pns.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 总的module
 */
public class PnsModule {

    /* 是否限频 */
    @JSONField(name = "limited_info")
    private PnsLimitedInfo limitedInfo;

    /* 日志控制 */
    @JSONField(name = "upload_log")
    private PnsUploadLog uploadLog;


    public PnsLimitedInfo getLimitedInfo() {
        return limitedInfo;
    }

    public PnsUploadLog getUploadLog() {
        return uploadLog;
    }

    public void setLimitedInfo(PnsLimitedInfo limitedInfo) {
        this.limitedInfo = limitedInfo;
    }

    public void setUploadLog(PnsUploadLog uploadLog) {
        this.uploadLog = uploadLog;
    }
}
