/* Stand-in written for this project for the Taobao trade SDK: what a finished trade page did. */
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
    public enum ResultType {
        PAY, CART
    }

    public ResultType resultType;
}
