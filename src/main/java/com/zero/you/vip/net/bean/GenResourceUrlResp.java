/*
 * Response holding a URL, a web-view URL and a WxAppInfoBean, plus an int priority that is exposed
 * only through isFirstOpenApp.
 */
package com.zero.you.vip.net.bean;

import com.zero.you.vip.bean.WxAppInfoBean;

public class GenResourceUrlResp {
    private int priority;
    private String url;
    private String webViewUrl;
    private WxAppInfoBean wxAppInfo;

    public String getUrl() {
        return this.url;
    }

    public String getWebViewUrl() {
        return this.webViewUrl;
    }

    public WxAppInfoBean getWxAppInfo() {
        return this.wxAppInfo;
    }

    /**
     * Returns true only when priority is exactly 1. The field has no setter, so with its default
     * of 0 this returns false.
     */
    public boolean isFirstOpenApp() {
        return this.priority == 1;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    public void setWxAppInfo(WxAppInfoBean wxAppInfoBean) {
        this.wxAppInfo = wxAppInfoBean;
    }
}
