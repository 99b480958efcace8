package app.ads.model;

/**
 * 埋点工具类 - 单例模式 + 简洁链式调用
 * 示例：AnalyticsProvider.getTracker().createEvent("button_click")
 *        .addParam("btn_name", "login")
 *        .addParam("page", "home")
 *        .track();
 */
public class AnalyticsProvider {
    /**
     * Returns the single AnalyticsTracker; every call gets the same instance.
     */
    public static AnalyticsTracker getTracker() {
        return AnalyticsTracker.getInstance();
    }
}
