/*
 * Init listener that logs the boolean result it is given, after a fixed message, under
 * ECommerceHelper's tag.
 */
package analytics.appsflyer;

import com.ralradex.base.common.util.LogUtil;
import com.xunmeng.duoduojinbao.g_2;

/**
 * 通过sdk的listener接口，查看sdk初始化是否成功
 */
final class DuoduoInitListener implements g_2.a_2 {

    @Override
    public void a(boolean flag) {
        LogUtil.debug(ECommerceHelper.TAG, "多多进宝初始化完成：" + flag);
    }

}
