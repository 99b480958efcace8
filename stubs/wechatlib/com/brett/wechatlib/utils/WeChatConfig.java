/* Stand-in written for this project for the WeChat sign-in library: the app's WeChat app id. */
package com.brett.wechatlib.utils;

public class WeChatConfig {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
