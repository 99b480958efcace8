/* Stand-in written for this project for the Taobao trade SDK: rebate parameters (the app passes none). */
package com.alibaba.baichuan.android.trade.model;

public class AlibcTaokeParams {
}
