/* Stand-in written for this project for the Taobao trade SDK: where a page opens. */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    /** In the Taobao app. */
    Native
}
