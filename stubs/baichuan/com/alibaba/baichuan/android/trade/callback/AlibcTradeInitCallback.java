/* Stand-in written for this project for the Taobao trade SDK: the result of start-up. */
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
