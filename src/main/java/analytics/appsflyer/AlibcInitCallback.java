/*
 * Logs, under ECommerceHelper's tag, whether the Alibc trade SDK's asynchronous init succeeded or
 * failed. On failure the code and message are not logged, only a fixed text.
 */
package analytics.appsflyer;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.ralradex.base.common.util.LogUtil;

/**
 * 通过sdk的callback接口，查看sdk初始化是否成功
 */
final class AlibcInitCallback implements AlibcTradeInitCallback {

    @Override
    public void onFailure(int code, String msg) {
        LogUtil.debug(ECommerceHelper.TAG, "阿里百川初始化失败");
    }

    @Override
    public void onSuccess() {
        LogUtil.debug(ECommerceHelper.TAG, "阿里百川初始化成功");
    }

}
