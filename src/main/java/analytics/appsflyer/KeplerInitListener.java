/*
 * Logs, under ECommerceHelper's tag, whether the Kepler SDK's asynchronous init started in
 * ECommerceHelper.initKepler succeeded or failed.
 */
package analytics.appsflyer;

import com.ralradex.base.common.util.LogUtil;
import com.kepler.jd.Listener.AsyncInitListener;

/**
 * 通过sdk的listener接口，查看sdk初始化是否成功
 */
final class KeplerInitListener implements AsyncInitListener {

    @Override
    public void onFailure() {
        LogUtil.debug(ECommerceHelper.TAG, "京东联盟初始化失败");
    }

    @Override
    public void onSuccess() {
        LogUtil.debug(ECommerceHelper.TAG, "京东联盟初始化成功");
    }

}
