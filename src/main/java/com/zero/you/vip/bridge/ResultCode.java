package com.zero.you.vip.bridge;

/**
 * The code field is the number written as "code" in every result. SUCCESS is 0, and changing a
 * value changes what the page receives.
 */
public enum ResultCode {
    SUCCESS(0),

    /**
     * 请求无效
     */
    PARAMS_REEOR(400),

    /**
     * 广告未填充
     */
    ADS_NOT_FILL(202),

    /**
     * 观看未完成
     */
    ADS_NOT_COMPLETE(205),

    /**
     * 广告播放错误
     */
    ADS_PLAY_ERROR(210),

    /**
     * SDK 内部错误
     */
    SDK_INTERNAL_ERROR(500),

    /**
     * 超时
     */
    TIME_OUT(510),

    /**
     * 权限拒绝
     */
    PERMISSION_DENY(1001),

    /**
     * GPS 未开启
     */
    GPS_NOT_OPEN(1002),

    /**
     * 绑定微信失败
     */
    WX_BIND_FAIL(1003),

    /**
     * 绑定微信取消
     */
    WX_BIND_CANCEL(1004),

    /**
     * 解绑微信失败
     */
    WX_UNBIND_FAIL(1005),

    /**
     * 解绑微信取消
     */
    WX_UNBIND_CANCEL(1006),

    /**
     * 调用 RN 失败
     */
    CALL_RN_FAIL(1007);

    ResultCode(int code) {
        this.code = code;
    }

    public int code;
}
