/*
 * Reads the stored "token" value once per instance, at construction time, so each new bean carries
 * the token stored at that moment.
 */
package com.zero.you.vip.net.bean;

import com.zero.you.vip.BcBuyApplication;
import com.zero.you.vip.cache.SpUtils;

public class BaseReqBean {
    String token = SpUtils.get(BcBuyApplication.getAppContext(), "token", "");
}
