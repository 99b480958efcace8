/*
 * Turns UI actions into analytics events. Most public static methods fill a new EventParams with
 * string, int or boolean values under fixed keys, then pass it with an event name to
 * Analytics.customEvent. The methods are grouped by screen in nested classes. No state is kept
 * between calls, so methods can be called in any order and from any screen. What ties them
 * together is a shared set of keys such as page_title, view_url, context, token, button_name and
 * popup_name. A handful of event names (view_page, click_button, click_popup, view_popup,
 * click_mkt, click_goods) are reused across screens, and the page_title, popup_name or context
 * value is what tells those records apart.
 */
package com.ralradex.analytics.event;

import com.ralradex.analytics.Analytics;
import com.ralradex.analytics.EventParams;

import java.util.Map;

/**
 * Holds only static methods and static nested classes, so nothing is instantiated. The top-level
 * methods take the page title from the caller, while most nested classes hard-code the title and
 * view URL for their screen.
 */
@SuppressWarnings("unused")
public class PageEvents {

    /**
     * Generic page-view event. The page title comes from the caller and no view_url is added, so
     * unlike most screen-specific view methods below, the record carries only page_title.
     */
    public static void viewPage(String pageTitle) {
        EventParams params = new EventParams();
    params.put("page_title", pageTitle);
        Analytics.customEvent("view_page", params);
    }

    /**
     * Generic button click where the caller supplies both page and button. It shares the
     * click_button event name with every screen-specific click method, so only these two values
     * separate its records from theirs.
     */
    public static void clickButton(String pageTitle, String buttonName) {
        EventParams params = new EventParams();
        params.put("page_title", pageTitle);
        params.put("button_name", buttonName);
        Analytics.customEvent("click_button", params);
    }

    /**
     * Sends the event name page_view, whereas viewPage sends view_page with the same single key.
     * Moving a caller from here to viewPage changes which event name its views are recorded under.
     */
    @Deprecated
    public static void pageView(String pageTitle) {
        EventParams params = new EventParams();
    params.put("page_title", pageTitle);
        Analytics.customEvent("page_view", params);
    }

    /**
     * Passes the caller's map straight through as the parameters of a click_mkt event. It builds
     * no EventParams and adds no page_title or view_url, so the keys the caller chose are the
     * whole payload; the other click_mkt senders in this file add their page fields themselves.
     */
    public static void clickMarketing(Map<String,Object> params){
        Analytics.customEvent("click_mkt",params);
    }

    /**
     * Records text entered on a page. The content string goes under the input_content key, which
     * is also used as the event name.
     */
    public static void inputContent(String pageTitle, String content) {
        EventParams params = new EventParams();
        params.put("page_title", pageTitle);
        params.put("input_content", content);
        Analytics.customEvent("input_content", params);
    }

    /**
     * Search-related events keyed by the search keyword and the result count.
     */
    public static class SearchEvents {

        /**
         * 搜索框内容
         */
        public static void trackSearchInput(String keyword, String inputMethod) {
        }

        /**
         * 搜索结果页
         */
        public static void trackSearchResult(String keyword, int searchResultNumber, String platform) {
        }

        /**
         * 结果页
         */
        public static void clickSearchResult(String keyword, int searchResultNumber,
                                             String platform, String goodsName, String goodsId,
                                             boolean isHistoryWordUsed, boolean isLatestWordUsed) {
            // Packs seven values into one click_search_result event: the keyword, the result count
            // as an int, the platform, the chosen goods name and id, and two booleans for whether
            // a history word or a latest word was used. None of these is page_title, so the record
            // is not tied to a page name.
            EventParams params = new EventParams();
            params.put("keyword", keyword);
            params.put("search_result_number", searchResultNumber);
            params.put("platform", platform);
            params.put("goods_name", goodsName);
            params.put("goods_id", goodsId);
            params.put("is_history_word_used", isHistoryWordUsed);
            params.put("is_latest_word_used", isLatestWordUsed);
            Analytics.customEvent("click_search_result", params);
        }

        /**
         * Tags the click with the home page title literal and the search view URL, and sends it as
         * click_mkt, the same event name the HomeEvents marketing clicks use. So view_url, not
         * page_title, is what separates these clicks from home marketing clicks.
         */
        public static void clickSearchMarketing(String context, String token) {
            EventParams params = new EventParams();
            params.put("page_title", "首页");
            params.put("view_url", "client://search_view/");
            params.put("context", context);
            params.put("token", token);
            Analytics.customEvent("click_mkt", params);
        }
    }

    /**
     * Lottery activity page events. Every method here repeats the same page title literal, and the
     * exit popup view and click methods repeat one popup_name literal. Editing one copy without
     * the others splits the records.
     */
    public static final class LotteryEvents {
        /**
         * 抽奖活动页面
         */
        public static void viewLotteryPage(String mktAreaName) {
            // Uses the shared view_page event name. The marketing area name is the only value the
            // caller supplies.
            EventParams params = new EventParams();
            params.put("page_title", "抽奖活动页");
            params.put("mkt_area_name", mktAreaName);
            Analytics.customEvent("view_page", params);
        }

        /**
         * Same event name and keys that the top-level clickButton would send for this page, but
         * with the page title fixed here.
         */
        public static void clickLotteryButton(String buttonName) {
            EventParams params = new EventParams();
            params.put("button_name", buttonName);
            params.put("page_title", "抽奖活动页");
            Analytics.customEvent("click_button", params);
        }

        /**
         * Takes no arguments, because both the page and the popup name are fixed. Each call
         * records one view of the exit popup.
         */
        public static void viewLotteryExitPopup() {
            EventParams params = new EventParams();
            params.put("page_title", "抽奖活动页");
            params.put("popup_name", "退出后无法参与抽奖弹窗");
            Analytics.customEvent("view_popup", params);
        }

        /**
         * Matches viewLotteryExitPopup through the identical popup_name literal. The caller
         * supplies only which popup button was pressed.
         */
        public static void clickLotteryExitPopupButton(String popupButtonName) {
            EventParams params = new EventParams();
            params.put("page_title", "抽奖活动页");
            params.put("popup_name", "退出后无法参与抽奖弹窗");
            params.put("popup_button_name", popupButtonName);
            Analytics.customEvent("click_popup", params);
        }

        /**
         * Same shape as viewLotteryExitPopup but with a different fixed popup_name. That literal
         * is all that separates a success popup view from an exit popup view among view_popup
         * records.
         */
        public static void viewLotterySuccessPopup() {
            EventParams params = new EventParams();
            params.put("page_title", "抽奖活动页");
            params.put("popup_name", "成功参与抽奖弹窗");
            Analytics.customEvent("view_popup", params);
        }
    }

    /**
     * Popup events come in two shapes. Some name the popup through page_title and popup_name;
     * others carry a fixed context string plus the caller's token and no page_title at all.
     */
    public static final class PopupEvents {
        /**
         * Shares its page_title with LotteryEvents but has its own popup_name literal, so these
         * clicks are recorded apart from the lottery exit popup clicks.
         */
        public static void clickLotteryPopupButton(String popupButtonName) {
            EventParams params = new EventParams();
            params.put("page_title", "抽奖活动页");
            params.put("popup_name", "抽奖活动弹窗");
            params.put("popup_button_name", popupButtonName);
            Analytics.customEvent("click_popup", params);
        }

        /**
         * View counterpart of clickLotteryPopupButton, using the same page and popup literals.
         */
        public static void viewLotteryPopup() {
            EventParams params = new EventParams();
            params.put("page_title", "抽奖活动页");
            params.put("popup_name", "抽奖活动弹窗");
            Analytics.customEvent("view_popup", params);
        }

        /**
         * Takes the marketing area name from the caller; the popup name is a fixed literal that
         * viewLoginPopup repeats exactly. The two literals must be changed together to keep views
         * and clicks matched.
         */
        public static void clickLoginPopupButton(String mktAreaName, String popupButtonName) {
            EventParams params = new EventParams();
            params.put("mkt_area_name", mktAreaName);
            params.put("page_title", "登录页面");
            params.put("popup_name", "39.9挽留弹窗");
            params.put("popup_button_name", popupButtonName);
            Analytics.customEvent("click_popup", params);
        }

        /**
         * Context-style popup click: instead of page_title and popup_name, it sets a fixed context
         * string naming the popup, next to the caller's token and button name.
         */
        public static void clickZeroBuyQuitPopup(String popupButtonName, String token) {
            EventParams params = new EventParams();
            params.put("token", token);
            params.put("popup_button_name", popupButtonName);
            params.put("context", "zeroBuy_quit_popup");
            Analytics.customEvent("click_popup", params);
        }

        /*
         * 抢更弹窗
         */
        public static void clickGrabRatingPopup(String popupButtonName, String token) {
            // Same three keys as clickZeroBuyQuitPopup. Only the fixed context literal differs,
            // and it is the sole way to tell these clicks apart among click_popup records.
            EventParams params = new EventParams();
            params.put("token", token);
            params.put("popup_button_name", popupButtonName);
            params.put("context", "global_function_qianggeng_popup");
            Analytics.customEvent("click_popup", params);
        }

        /**
         * Follows the token, button name and fixed context pattern, with its own context literal.
         */
        public static void clickPrivilegeHongbaoPopup(String popupButtonName, String token) {
            EventParams params = new EventParams();
            params.put("token", token);
            params.put("popup_button_name", popupButtonName);
            params.put("context", "privilege_xianjin_hongbao_popup");
            Analytics.customEvent("click_popup", params);
        }

        /*
         * 评分成功弹窗
         */
        public static void clickRatingSuccessPopup(String popupButtonName, String token) {
            // Its context literal differs from the one in clickRatingPopup only by an extra suc
            // segment. That segment is what separates the two among click_popup records.
            EventParams params = new EventParams();
            params.put("token", token);
            params.put("popup_button_name", popupButtonName);
            params.put("context", "global_function_pingfen_suc_popup");
            Analytics.customEvent("click_popup", params);
        }

        /*
         * 评分弹窗
         */
        public static void clickRatingPopup(String popupButtonName, String token) {
            // Rating popup click. The fixed context literal is the only difference from
            // clickRatingSuccessPopup's payload.
            EventParams params = new EventParams();
            params.put("token", token);
            params.put("popup_button_name", popupButtonName);
            params.put("context", "global_function_pingfen_popup");
            Analytics.customEvent("click_popup", params);
        }

        /**
         * Context literal for the copy-found popup. clickCopyNotFoundPopup uses a parallel literal
         * with not_found in place of found.
         */
        public static void clickCopyFoundPopup(String popupButtonName, String token) {
            EventParams params = new EventParams();
            params.put("token", token);
            params.put("popup_button_name", popupButtonName);
            params.put("context", "global_function_copy_found_popup");
            Analytics.customEvent("click_popup", params);
        }

        /**
         * Sends only the token and button name with no context key. The recorded click therefore
         * carries no popup identifier beyond what those two caller values hold.
         */
        public static void clickPopupButton(String popupButtonName, String token) {
            EventParams params = new EventParams();
            params.put("token", token);
            params.put("popup_button_name", popupButtonName);
            Analytics.customEvent("click_popup", params);
        }

        public static void clickCopyNotFoundPopup(String popupButtonName, String token) {
            EventParams params = new EventParams();
            params.put("token", token);
            params.put("popup_button_name", popupButtonName);
            params.put("context", "global_function_copy_not_found_popup");
            Analytics.customEvent("click_popup", params);
        }
        /**
         * View side of clickLoginPopupButton, with the same page_title and popup_name literals and
         * the caller's marketing area name.
         */
        public static void viewLoginPopup(String mktAreaName) {
            EventParams params = new EventParams();
            params.put("mkt_area_name", mktAreaName);
            params.put("page_title", "登录页面");
            params.put("popup_name", "39.9挽留弹窗");
            Analytics.customEvent("view_popup", params);
        }
    }

    public static final class ZeroBuyEvents {
        /**
         * The caller gives only the button name; both page fields are added here.
         */
        public static void clickZeroBuyButton(String buttonName) {
            EventParams params = new EventParams();
            params.put("button_name", buttonName);
            params.put("page_title", "0元购页面");
            params.put("view_url", "client://zero_buy_view/");

            Analytics.customEvent("click_button", params);
        }

        /**
         * Sends the caller's context and token, the same pair that the home, shop privilege and
         * goods detail goods clicks send. page_title and view_url tell which screen the click came
         * from.
         */
        public static void clickZeroBuyGoods(String context, String token) {
            EventParams params = new EventParams();
            params.put("context", context);
            params.put("token", token);
            params.put("page_title", "0元购页面");
            params.put("view_url", "client://zero_buy_view/");
            Analytics.customEvent("click_goods", params);
        }

        /**
         * Page view with the fixed page fields and nothing from the caller.
         */
        public static void viewZeroBuyPage() {
            EventParams params = new EventParams();
            params.put("page_title", "0元购页面");
            params.put("view_url", "client://zero_buy_view/");
            Analytics.customEvent("view_page", params);
        }

    }

    public static final class ShopPrivilegeEvents {
        /**
         * Sends exactly the same event name and keys as clickShopMarketing, so records from these
         * two methods cannot be told apart by their payload.
         */
        public static void clickShopPrivilegeMarketing(String context, String token) {
            EventParams params = new EventParams();
            params.put("context", context);
            params.put("token", token);
            params.put("page_title", "购物特权页");
            params.put("view_url", "client://shop_privilege_view/");
            Analytics.customEvent("click_mkt", params);
        }

        public static void clickShopMarketing(String context, String token) {
            EventParams params = new EventParams();
            params.put("context", context);
            params.put("token", token);
            params.put("page_title", "购物特权页");
            params.put("view_url", "client://shop_privilege_view/");
            Analytics.customEvent("click_mkt", params);
        }

        /**
         * Same payload shape as ZeroBuyEvents.clickZeroBuyGoods, with this page's title and URL
         * instead.
         */
        public static void clickShopGoods(String context, String token) {
            EventParams params = new EventParams();
            params.put("context", context);
            params.put("token", token);
            params.put("page_title", "购物特权页");
            params.put("view_url", "client://shop_privilege_view/");
            Analytics.customEvent("click_goods", params);
        }

        /**
         * Takes no arguments. The fixed button_name literal records which control was tapped, here
         * the search area; clickShopPrivilegeIcon below does the same for the icon.
         */
        public static void clickShopPrivilegeSearch() {
            EventParams params = new EventParams();
            params.put("button_name", "购物特权页搜索框区域");
            params.put("page_title", "购物特权页");
            params.put("view_url", "client://shop_privilege_view/");
            Analytics.customEvent("click_button", params);
        }

        public static void clickShopPrivilegeIcon() {
            EventParams params = new EventParams();
            params.put("button_name", "购物特权页右上角icon");
            params.put("page_title", "购物特权页");
            params.put("view_url", "client://shop_privilege_view/");
            Analytics.customEvent("click_button", params);
        }

        /**
         * Page view with the shop privilege title and URL and no caller values.
         */
        public static void viewShopPrivilegePage() {
            EventParams params = new EventParams();
            params.put("page_title", "购物特权页");
            params.put("view_url", "client://shop_privilege_view/");
            Analytics.customEvent("view_page", params);
        }

    }

    public static final class RebateOrderEvents {
        /**
         * clickRebateButton builds an identical payload, so a button click on this page is
         * recorded the same way whichever of the two is called.
         */
        public static void clickRebateOrderButton(String buttonName) {
            EventParams params = new EventParams();
            params.put("button_name", buttonName);
            params.put("page_title", "返利订单页");
            params.put("view_url","client://rebate_order_view/");
            Analytics.customEvent("click_button", params);
        }

        public static void viewRebateOrderPage() {
            EventParams params = new EventParams();
            params.put("page_title", "返利订单页");
            params.put("view_url","client://rebate_order_view/");
            Analytics.customEvent("view_page", params);
        }

        public static void clickRebateButton(String buttonName) {
            EventParams params = new EventParams();
            params.put("button_name", buttonName);
            params.put("page_title", "返利订单页");
            params.put("view_url","client://rebate_order_view/");
            Analytics.customEvent("click_button", params);
        }

        /**
         * Fixed button_name literal for the order help icon. Otherwise the payload matches
         * clickRebateOrderButton.
         */
        public static void clickOrderHelp() {
            EventParams params = new EventParams();
            params.put("button_name", "订单说明icon");
            params.put("page_title", "返利订单页");
            params.put("view_url","client://rebate_order_view/");
            Analytics.customEvent("click_button", params);
        }

    }

    public static final class GoodsDetailEvents {
        /**
         * The only method in this file that sends click_buy_now. Besides the usual context and
         * token, it adds buy_now_button_name so the record keeps which purchase control was used.
         */
        public static void clickBuyNow(String context, String token, String buyNowButtonName) {
            EventParams params = new EventParams();
            params.put("page_title", "商品详情页");
            params.put("view_url","client://goods_detail_view/");
            params.put("token", token);
            params.put("context", context);
            params.put("buy_now_button_name", buyNowButtonName);
            Analytics.customEvent("click_buy_now", params);
        }

        /**
         * Sends show_goods_detail with the caller's context but no token.
         */
        public static void showGoodsDetail(String context) {
            EventParams params = new EventParams();
            params.put("context", context);
            params.put("page_title", "商品详情页");
            params.put("view_url","client://goods_detail_view/");
            Analytics.customEvent("show_goods_detail", params);
        }

        /**
         * Goods click with context and token, matching the goods clicks of the other screen
         * classes.
         */
        public static void clickGoods(String context, String token) {
            EventParams params = new EventParams();
            params.put("context", context);
            params.put("token", token);
            params.put("page_title", "商品详情页");
            params.put("view_url","client://goods_detail_view/");
            Analytics.customEvent("click_goods", params);
        }

        /**
         * Sends the same show_goods_detail event as showGoodsDetail but with no context key.
         * Records from the two differ only by whether context is present.
         */
        public static void viewGoodsDetail() {
            EventParams params = new EventParams();
            params.put("page_title", "商品详情页");
            params.put("view_url","client://goods_detail_view/");
            Analytics.customEvent("show_goods_detail", params);
        }

        /**
         * Back button click with a fixed button_name literal and no arguments.
         */
        public static void clickGoodsBackButton() {
            EventParams params = new EventParams();
            params.put("button_name", "商品详情页回退按钮");
            params.put("page_title", "商品详情页");
            params.put("view_url","client://goods_detail_view/");
            Analytics.customEvent("click_button", params);
        }
    }

    /**
     * App start events, which carry no page fields.
     */
    public static final class AppStartEvents {
        /**
         * Puts the channel string under the short key app_ch and the boolean under
         * resume_from_background. No page_title or view_url is added.
         */
        public static void startApp(String appChannel, boolean isResumeFromBackground) {
            EventParams params = new EventParams();
            params.put("app_ch", appChannel);
            params.put("resume_from_background", isResumeFromBackground);
            Analytics.customEvent("start_app", params);
        }
    }

    /**
     * 免费领取规则页面
     */
    public static final class FreeClaimRulesEvents {
        /**
         * Sends only page_title, with no view_url, under the shared view_page event name.
         */
        public static void viewFreeClaimRules() {
            EventParams params = new EventParams();
            params.put("page_title", "免费领取活动规则页");
            Analytics.customEvent("view_page", params);
        }
    }

    /**
     * Uses the lottery page title but its own event names, view_push and click_push. Its records
     * therefore do not mix with the view_page or click_button records from LotteryEvents.
     */
    public static final class LotteryPushEvents {
        /**
         * Takes no arguments; the only key is the fixed page title.
         */
        public static void viewLotteryPush() {
            EventParams params = new EventParams();
            params.put("page_title", "抽奖活动页");
            Analytics.customEvent("view_push", params);
        }

        public static void clickLotteryPush() {
            EventParams params = new EventParams();
            params.put("page_title", "抽奖活动页");
            Analytics.customEvent("click_push", params);

        }
    }

    public static class HomeEvents {
        /**
         * Same four keys with the same two literals as the panel, strip, tile, banner, card, item,
         * list and row methods.
         */
        public static void clickHomeMarketingGrid(String context, String token) {
            EventParams params = new EventParams();
            params.put("page_title", "首页");
            params.put("view_url","client://home_view/");
            params.put("context", context);
            params.put("token", token);
            Analytics.customEvent("click_mkt", params);
        }

        /**
         * Same fields as the marketing clicks, but sent under click_goods.
         */
        public static void clickHomeGoods(String context, String token) {
            EventParams params = new EventParams();
            params.put("page_title", "首页");
            params.put("view_url","client://home_view/");
            params.put("context", context);
            params.put("token", token);
            Analytics.customEvent("click_goods", params);
        }

        public static void clickHomeMarketingPanel(String context, String token) {
            EventParams params = new EventParams();
            params.put("page_title", "首页");
            params.put("view_url","client://home_view/");
            params.put("context", context);
            params.put("token", token);
            Analytics.customEvent("click_mkt", params);
        }

        public static void clickHomeMarketingStrip(String context, String token) {
            EventParams params = new EventParams();
            params.put("page_title", "首页");
            params.put("view_url","client://home_view/");
            params.put("context", context);
            params.put("token", token);
            Analytics.customEvent("click_mkt", params);
        }

        public static void clickHomeMarketingTile(String context, String token) {
            EventParams params = new EventParams();
            params.put("page_title", "首页");
            params.put("view_url","client://home_view/");
            params.put("context", context);
            params.put("token", token);
            Analytics.customEvent("click_mkt", params);
        }

        public static void clickHomeMarketingBanner(String context, String token) {
            EventParams params = new EventParams();
            params.put("page_title", "首页");
            params.put("view_url","client://home_view/");
            params.put("context", context);
            params.put("token", token);
            Analytics.customEvent("click_mkt", params);
        }

        public static void clickHomeMarketingCard(String context, String token) {
            EventParams params = new EventParams();
            params.put("page_title", "首页");
            params.put("view_url","client://home_view/");
            params.put("context", context);
            params.put("token", token);
            Analytics.customEvent("click_mkt", params);
        }


        /**
         * 首页左上角icon 点击
         */
        public static void clickHomeTopLeftIcon() {
            // Button click with fixed title, URL and button name literals. No arguments.
            EventParams params = new EventParams();
            params.put("page_title", "首页");
            params.put("view_url","client://home_view/");
            params.put("button_name", "首页左上角icon");
            Analytics.customEvent("click_button", params);
        }

        /**
         * 点击 首页搜索框
         */
        public static void clickHomeSearchBox() {
            EventParams params = new EventParams();
            params.put("page_title", "首页");
            params.put("view_url","client://home_view/");
            params.put("button_name", "搜索框区域");
            Analytics.customEvent("click_button", params);
        }

        /**
         * 首页分区页面浏览
         */
        public static void viewHomeSection(String tabName) {
            // Builds the title by concatenation: the home title, a hyphen, then the tab name. A
            // null tabName becomes the text null under Java string concatenation, so the title
            // itself is never null.
            EventParams params = new EventParams();
            params.put("page_title", "首页-" + tabName);
            params.put("view_url","client://home_view/");
            Analytics.customEvent("view_page", params);
        }

        /**
         * 首页内 今日必买页
         */
        public static void clickTodayMustBuyMarketing(String context, String token) {
            // Its title literal equals what viewHomeSection builds for the today-must-buy tab
            // name. Page views and marketing clicks on that tab therefore share a single
            // page_title value.
            EventParams params = new EventParams();
            params.put("page_title", "首页-今日必买");
            params.put("view_url","client://home_view/");
            params.put("context", context);
            params.put("token", token);
            Analytics.customEvent("click_mkt", params);
        }

        public static void clickHomeMarketingItem(String context, String token) {
            EventParams params = new EventParams();
            params.put("page_title", "首页");
            params.put("view_url","client://home_view/");
            params.put("context", context);
            params.put("token", token);
            Analytics.customEvent("click_mkt", params);
        }

        public static void clickHomeMarketingList(String context, String token) {
            EventParams params = new EventParams();
            params.put("page_title", "首页");
            params.put("view_url","client://home_view/");
            params.put("context", context);
            params.put("token", token);
            Analytics.customEvent("click_mkt", params);
        }

        public static void clickHomeMarketingRow(String context, String token) {
            EventParams params = new EventParams();
            params.put("page_title", "首页");
            params.put("view_url","client://home_view/");
            params.put("context", context);
            params.put("token", token);
            Analytics.customEvent("click_mkt", params);
        }

        /**
         * 点击首页右上角icon
         */
        public static void clickHomeTopRightIcon() {
            EventParams params = new EventParams();
            params.put("page_title", "首页-今日必买");
            params.put("view_url","client://home_view/");
            params.put("button_name", "首页右上角icon");
            Analytics.customEvent("click_button", params);

        }

        /**
         * 首页内 今日必买页
         */
        public static void clickTodayMustBuyBanner(String context, String token) {
            // Same payload as clickTodayMustBuyMarketing: both send click_mkt with the
            // today-must-buy title, the home URL, context and token.
            EventParams params = new EventParams();
            params.put("page_title", "首页-今日必买");
            params.put("view_url","client://home_view/");
            params.put("context", context);
            params.put("token", token);
            Analytics.customEvent("click_mkt", params);
        }
    }

    public static final class WebViewEvents {
        /**
         * Goods click where the caller supplies the page title alongside the context and token.
         */
        public static void clickWebViewGoods(String pageTitle, String context, String token) {
            EventParams params = new EventParams();
            params.put("context", context);
            params.put("token", token);
            params.put("page_title", pageTitle);
            params.put("view_url","client://full_screen_webview/");
            Analytics.customEvent("click_goods", params);
        }

        /**
         * Same keys as clickWebViewGoods, but the event name is click_mkt.
         */
        public static void clickWebViewMarketing(String pageTitle, String context, String token) {
            EventParams params = new EventParams();
            params.put("context", context);
            params.put("token", token);
            params.put("page_title", pageTitle);
            params.put("view_url","client://full_screen_webview/");
            Analytics.customEvent("click_mkt", params);
        }
    }

    /**
     * Login flow events. Two page title literals, ending in _1 and _2, separate the clicks; the _2
     * title appears only with the verification code input and resend buttons. trackLoginAfStatus
     * and trackLoginResult send no page fields.
     */
    public static class LoginEvents {
        /**
         * Puts the int status under af_status and the string under attrInfo. attrInfo is camel
         * case, unlike the snake-case keys elsewhere, so queries must use that exact spelling.
         */
        public static void trackLoginAfStatus(int loginStatus, String afAtrrib) {
            EventParams params = new EventParams();
            params.put("af_status", loginStatus);
            params.put("attrInfo", afAtrrib);
            Analytics.customEvent("login_af_status", params);
        }

        /**
         * Records both booleans as given, plus the login type and the caller's desc text. Nothing
         * is checked or changed here before sending.
         */
        public static void trackLoginResult(boolean isOneClickLogin, boolean isSuccess, String desc, String loginType) {
            EventParams params = new EventParams();
            params.put("is_one_click_login", isOneClickLogin);
            params.put("is_success", isSuccess);
            params.put("login_type", loginType);
            params.put("desc", desc);
            Analytics.customEvent("login_result", params);
        }

        /**
         * Fixed page and button literals on the _1 page; takes no arguments.
         */
        public static void clickInputPhoneNumber() {
            EventParams params = new EventParams();
            params.put("page_title", "登陆页面_1");
            params.put("button_name", "输入手机号");
            Analytics.customEvent("click_button", params);
        }

        public static void clickInputVerificationCode() {
            EventParams params = new EventParams();
            params.put("page_title", "登陆页面_2");
            params.put("button_name", "输入验证码");
            Analytics.customEvent("click_button", params);
        }

        public static void viewLoginPhonePage() {
            EventParams params = new EventParams();
            params.put("page_title", "登陆页面_1");
            Analytics.customEvent("view_page", params);
        }

        /**
         * Generic click on the _1 login page where the caller names the button. The specific
         * methods that follow fix their own button_name literals on the same page.
         */
        public static void clickLoginButton(String buttonName) {
            EventParams params = new EventParams();
            params.put("page_title", "登陆页面_1");
            params.put("button_name", buttonName);
            Analytics.customEvent("click_button", params);
        }

        public static void clickUserAgreement() {
            EventParams params = new EventParams();
            params.put("page_title", "登陆页面_1");
            params.put("button_name", "点击用户协议");
            Analytics.customEvent("click_button", params);
        }

        public static void clickPrivacyPolicy() {
            EventParams params = new EventParams();
            params.put("page_title", "登陆页面_1");
            params.put("button_name", "点击隐私政策协议");
            Analytics.customEvent("click_button", params);
        }

        public static void clickOneClickLogin() {
            EventParams params = new EventParams();
            params.put("page_title", "登陆页面_1");
            params.put("button_name", "本机号码一键登录");
            Analytics.customEvent("click_button", params);
        }

        /**
         * 点击重新获取验证码
         */
        public static void clickResendVerificationCode() {
            EventParams params = new EventParams();
            params.put("page_title", "登陆页面_2");
            params.put("button_name", "重获验证码");
            Analytics.customEvent("click_button", params);
        }

        /**
         * 一键登录弹窗
         */
        public static void viewOneClickLoginPopup() {
            // Sent as view_page rather than view_popup, unlike the PopupEvents view methods.
            // One-click login popup views therefore show up among page views under their own
            // page_title.
            EventParams params = new EventParams();
            params.put("page_title", "一键登陆弹窗");
            Analytics.customEvent("view_page", params);
        }

        /**
         * 点击获取验证码
         */
        public static void clickGetVerificationCode() {
            // Same page as clickInputPhoneNumber; only the button_name literal differs.
            EventParams params = new EventParams();
            params.put("page_title", "登陆页面_1");
            params.put("button_name", "点击获取验证码");
            Analytics.customEvent("click_button", params);
        }



    }
}
