package com.zero.you.vip.config;

import android.net.Uri;

import com.zero.you.pin.R;
import com.zero.you.vip.BcBuyApplication;
import com.zero.you.vip.ad.DeveloperKit;

public class HostConfig {


    /**
     * Each host is read once during class initialization, so later changes behind DeveloperKit do
     * not reach these final fields.
     */
    public final static String defaultApiHost = DeveloperKit.getInstance().getString("HOST_DEFUALT_API", "https://app-api.example");

    public final static String defaultApiHttpHost = defaultApiHost.replace("https", "http");

    public final static String webApiHost = DeveloperKit.getInstance().getString("HOST_WEB_API", "https://web-api.example");

    public final static String webResHost = DeveloperKit.getInstance().getString("HOST_WEB_RES_EXCITATION", "https://web.example");

    public final static String rightsHost = DeveloperKit.getInstance().getString("HOST_WEB_RES_PRIVILEGE", "https://rights.example");

    public final static String clientApiHost = DeveloperKit.getInstance().getString("HOST_CLIENT_API", "https://app-resource.example");

    /**
     * Each field here is built by concatenation when WebUrls initializes, reading the outer host
     * fields, so every address uses whichever hosts HostConfig loaded.
     */
    public static class WebUrls {

        public static String getCardUrl(){
            return cardUrl;
        }

        public final static String cardUrl = rightsHost + "/card?is_fullscreen=1&back_close=1";

        public final static String orderUrl = rightsHost + "/order?is_fullscreen=1&back_close=1";

        public final static String centerUrl = webResHost + "/#/center?is_fullscreen=1&back_close=1";

        public final static String cashoutUrl = webResHost + "/#/cashout?is_fullscreen=1&back_close=1";

        public static String seckillRuleUrl = webResHost + "/#/seckill/rule?is_fullscreen=1&back_close=1";

        public final static String vipCenterUrl = rightsHost + "/vip_center?is_fullscreen=1&back_close=1";

        public final static String cardDeliveryUrl = rightsHost + "/card/delivery?is_fullscreen=1&back_close=1";

        /**
         * cardUrl already holds a query string, so the extra flag is joined with "&" rather than
         * "?".
         */
        public final static String landingUrl = cardUrl + "&topage=landingpage";
        public final static String cardActivationUrl = rightsHost + "/card/activation?is_fullscreen=1&back_close=1";

        public final static String customerServiceUrl = rightsHost + "/detail/h5?type=53kf_happybuy&title=客服&is_fullscreen=1&back_close=1";

        /**
         * The client link is percent-encoded so its "://", "?" and "=" stay inside the
         * client_back_url value and do not split the outer query.
         */
        public final static String cashoutDeepLinkUrl = webResHost + "/#/cashout?is_fullscreen=1&back_close=1&client_back_url=" + Uri.encode("client://home_view/?tab=home");

        public final static String webRoot = webResHost;

        public final static String rightsRoot = rightsHost;

        /**
         * 签到
         */
        public final static String signInUrl = webResHost + "/#/actQiandao?is_fullscreen=1&back_close=1";

        /**
         * 返利规则
         */
        public final static String rebateRuleUrl = rightsHost + "/order/rebateRule?back_close=1&is_fullscreen=1";

        /**
         * 绑定微信
         */
        public final static String bindWxUrl = cashoutUrl + "&bind_wx=1";

        /**
         * 攻略
         */
        public final static String strategyUrl = rightsHost + "/strategy?is_fullscreen=1&back_close=1&tab=shopping";

        /**
         * 用户协议
         */
        public static String userAgreementUrl = "https://vip.example/nguser";
        /**
         * 隐私协议
         */
        public static String privacyUrl = "https://vip.example/ngprivacy";


        /**
         * 攻略 tabUrl
         */
        public final static String strategyTabUrl = rightsHost + "/strategy?is_fullscreen=1&back_close=1&tab=0";

        public static String zhengdianUrl = webResHost + "/#/actZhengdian?back_close=1&is_fullscreen=1";
    }

    public static class ClientLinks {


        public static final class HomeLinks {

            public static String homeUrl(String selectedTab) {
                return buildUriString("home_view", null,
                        "tab", selectedTab
                );
            }
        }

        public static final class GoodsDetailLinks {
            public static String goodsDetailUrl(String goodsId, String context) {
                return buildUriString("multi_platform_goods_detail_view", null,
                        "goodsId", goodsId,
                        "context", context
                );
            }

        }

        /**
         * Same result as buildUri, returned as its string form.
         */
        public static String buildUriString(String function, String id, String... params) {
            return buildUri(function, id, params).toString();
        }

        public static Uri buildUri(String function, String id, String... params) {
            if (id == null) {
                id = "";
            }
            StringBuilder builder = new StringBuilder();
            // A null or empty params array adds no query at all.
            if (params != null) {
                for (int i = 0, length = params.length; i < length; i++) {
                    String param = params[i];
                    // The first key opens the query with "?" and each later key is joined with
                    // "&"; a null key is written as "unknownKey" and keys are not encoded.
                    if (i % 2 == 0) {
                        if (i == 0) {
                            builder.append("?");
                        } else {
                            builder.append("&");
                        }
                        builder.append(param == null ? "unknownKey" : param);
                    } else {
                        // Values are percent-encoded and a null value becomes empty; with an odd
                        // count the last key gets no "=".
                        builder.append("=");
                        builder.append(param == null ? "" : Uri.encode(param));
                    }
                }
            }
            // id is appended straight after the function name with no separator, and a null id has
            // already become "".
            String uriString = "client://" + function + id + builder.toString();
            return Uri.parse(uriString);
        }
    }

    public enum DialogStyle {
        /**
         * getDimensionPixelSize converts each dimension to whole pixels for the current screen
         * density when the enum constants are created.
         */
        STYLE_FLOAT_COIN_DIALOG("float_coin_dialog", BcBuyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_250)),
        STYLE_EXCITATION_DIALOG("excitation_dialog", BcBuyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_279)),
        STYLE_EXCITATION_MAIN_FLOW("main_goods_flow", BcBuyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_360)),
        STYLE_VERTICAL("goods_vertical", BcBuyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_173));

        private int expectedWidth;
        private String style;

        DialogStyle(String style, int expectedWidth) {
            this.style = style;
            this.expectedWidth = expectedWidth;
        }

        public int getExpectedWidth() {
            return expectedWidth;
        }


        public String getStyle() {
            return style;
        }
    }

}
