/*
 * Log-collection window and level delivered in the module config. Start time, end time and level
 * are kept as raw strings that nothing here parses or checks, so any format or ordering check
 * belongs to the code that reads them.
 */
package com.mobile.auth.gatewayauth.sdktools.upload.pns.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 日志收集模块
 */
public class PnsUploadLog {

    /** 结束收集时间 */
    @JSONField(name = "end_time")
    private String endTime;


    /** 日志级别 */
    @JSONField(name = "level")
    private String level;


    /** 开始收集时间 */
    @JSONField(name = "start_time")
    private String startTime;


    public String getEndTime() {
        return endTime;
    }

    public String getLevel() {
        return level;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
