/*
 * Starts the e-commerce SDKs in a fixed order: Alibc trade, then Kepler, then the Duoduo SDK
 * through g_2. Each call is given a listener that only logs success or failure. Results are
 * therefore never returned to the caller of init, and a failure does not stop the next SDK from
 * starting.
 */
package analytics.appsflyer;

import android.app.Application;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.kepler.jd.login.KeplerApiManager;
import com.xunmeng.duoduojinbao.g_2;

public class ECommerceHelper {

    /**
     * Shared log tag read by all three init listeners.
     */
    static String TAG = "ECommerceHelper";

    private static void initAlibcTrade(Application application) {
        // 注册阿里百川初始化回调
        AlibcTradeSDK.asyncInit(application, new AlibcInitCallback());
    }

    private static void initDuoduoJinbao(Application application) {
        g_2.a(application, new DuoduoInitListener());
    }

    private static void initKepler(Application application) {
        // 为KeplerApiManager设置app在开普勒平台上申请的appKey和appSecret (请务必手动填写)
        KeplerApiManager.asyncInitSdk(
                application,
                "YOUR_KEPLER_APP_KEY",
                "YOUR_KEPLER_APP_SECRET",
                new KeplerInitListener()
        );
    }

    /**
     * 初始化阿里百川、京东联盟、多多进宝
     */
    public static void init(Application application) {
        initAlibcTrade(application);
        initKepler(application);
        initDuoduoJinbao(application);
    }

}
