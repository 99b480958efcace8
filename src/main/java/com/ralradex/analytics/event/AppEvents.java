/*
 * Builds named analytics events for areas such as login, launch, install attribution, push,
 * clipboard and scoring, and sends each through Analytics.customEvent as an EventParams map. Each
 * method fills a fresh EventParams with fixed keys and the caller's values, so calls share no
 * state except install attribution. That path keeps, per app channel, the last reported priority
 * in the SharedPreferences file installAttr and sends again only when the priority changes. Many
 * events tag event_type as user_action for taps, view_show for screens or codes_logcat for code
 * outcomes.
 */
package com.ralradex.analytics.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.ralradex.analytics.Analytics;
import com.ralradex.analytics.EventParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppEvents {

    /**
     * Sends show_page with view_url, event_type and page; a null argument is stored as a null
     * value, which the HashMap inside EventParams accepts, rather than being dropped.
     */
    public static void showPage(String page, String url, String eventType) {
        EventParams params = new EventParams();
        params.put("view_url", url);
        params.put("event_type", eventType);
        params.put("page", page);
        Analytics.customEvent("show_page", params);
    }

    public static void showPageWithParams(String eventType, String url, @Nullable EventParams params) {
    }

    public static final class ReservedEvents {

        public static void ignore() {
        }

        public static void skip() {
        }
    }

    public static class EmptyEvents {

        public static void ignore() {
        }

        public static void ignore(String value) {
        }
    }

    public static class PushEvents {

        public static void trackRegistrationId(String registrationId) {
            // Uses the one-pair constructor, so the event carries only registration_id.
            Analytics.customEvent("jiguang_registration_id", new EventParams("registration_id", registrationId));
        }
    }

    public static class LoginEvents {
        /**
         * is_check_in carries isCheck as a boxed Boolean.
         */
        public static void trackPrivacyPolicyClick(boolean isCheck) {
            EventParams params = new EventParams();
            params.put("event_type", "user_action");
            params.put("is_check_in", isCheck);
            params.put("view_url", UrlUtils.concat("client://login_view/", ""));
            Analytics.customEvent("click_privacy_policy_btn", params);
        }

        /**
         * Differs from the other login events: no event_type or view_url, and the flag key is
         * isSuccess rather than is_succeed.
         */
        public static void trackLoginAuthResult(boolean isSuccess) {
            EventParams params = new EventParams();
            params.put("isSuccess", isSuccess);
            Analytics.customEvent("onClickLoginAuthResult", params);
        }

        /**
         * Same keys and event_type as trackOneClickLoginResult; the two are told apart only by
         * event name.
         */
        public static void trackNormalLoginResult(boolean succeed) {
            EventParams params = new EventParams();
            params.put("event_type", "codes_logcat");
            params.put("is_succeed", succeed);
            params.put("view_url", UrlUtils.concat("client://login_view/", ""));
            Analytics.customEvent("normal_login_result", params);
        }

        public static void trackPhoneNumInput() {
            EventParams params = new EventParams();
            params.put("event_type", "user_action");
            params.put("view_url", UrlUtils.concat("client://login_view/", ""));
            Analytics.customEvent("input_phone_num", params);
        }

        public static void trackOneClickEnvCheckSucceed() {
            EventParams params = new EventParams();
            params.put("event_type", "codes_logcat");
            params.put("view_url", UrlUtils.concat("client://login_view/", ""));
            Analytics.customEvent("one_click_login_check_env_available_succeed", params);
        }

        public static void trackOneClickCloseClick() {
            EventParams params = new EventParams();
            params.put("event_type", "user_action");
            params.put("view_url", UrlUtils.concat("client://login_view/", ""));
            Analytics.customEvent("click_one_click_login_close_btn", params);
        }

        public static void trackOneClickTokenSucceed() {
            EventParams params = new EventParams();
            params.put("event_type", "codes_logcat");
            params.put("view_url", UrlUtils.concat("client://login_view/", ""));
            Analytics.customEvent("one_click_login_get_token_succeed", params);
        }

        public static void trackLoginViewShown() {
            EventParams params = new EventParams();
            params.put("event_type", "view_show");
            params.put("view_url", UrlUtils.concat("client://login_view/", ""));
            Analytics.customEvent("show_login_view", params);
        }

        public static void trackVerificationCodeClick() {
            EventParams params = new EventParams();
            params.put("event_type", "user_action");
            params.put("view_url", UrlUtils.concat("client://login_view/", ""));
            Analytics.customEvent("click_verification_code_btn", params);
        }

        public static void trackOneClickLoginClick() {
            EventParams params = new EventParams();
            params.put("event_type", "user_action");
            params.put("view_url", UrlUtils.concat("client://login_view/", ""));
            Analytics.customEvent("click_one_click_login_btn", params);
        }

        /**
         * Shares event_type view_show with trackLoginViewShown and differs from it only in event
         * name.
         */
        public static void trackLoginViewFinished() {
            EventParams params = new EventParams();
            params.put("event_type", "view_show");
            params.put("view_url", UrlUtils.concat("client://login_view/", ""));
            Analytics.customEvent("finish_login_view", params);
        }

        /**
         * The response text is sent whole, with no trimming or length limit, under the key
         * response.
         */
        public static void trackOneClickFailureCallback(String response) {
            EventParams params = new EventParams();
            params.put("event_type", "codes_logcat");
            params.put("response", response);
            params.put("view_url", UrlUtils.concat("client://login_view/", ""));
            Analytics.customEvent("one_click_login_failure_callback", params);
        }

        /**
         * Same payload shape as the failure callback; only the event name differs.
         */
        public static void trackOneClickCallbackUncaught(String response) {
            EventParams params = new EventParams();
            params.put("event_type", "codes_logcat");
            params.put("response", response);
            params.put("view_url", UrlUtils.concat("client://login_view/", ""));
            Analytics.customEvent("one_click_login_succeed_callback_uncatch", params);
        }

        public static void trackOneClickLoginResult(boolean succeed) {
            EventParams params = new EventParams();
            params.put("event_type", "codes_logcat");
            params.put("is_succeed", succeed);
            params.put("view_url", UrlUtils.concat("client://login_view/", ""));
            Analytics.customEvent("one_click_login_result", params);
        }
    }
    public static final class LaunchEvents {

        /**
         * Each constant carries the lowercase label that trackInstallAttrWithIds sends as
         * app_from.
         */
        public enum InstallSource {
            PACKAGE("package"),
            CLIPBOARD("clipboard"),
            PUSH("push"),
            SCHEME("scheme");

            public String type;

            InstallSource(String type) {
                this.type = type;
            }
        }

        /**
         * Flattens the URI's query into launch_info, one entry per distinct parameter name:
         * getQueryParameter returns the first value, so ?a=1&a=2 gives {a=1}, and a null value is
         * stored as an empty string. A null uri or null name set leaves launch_info empty but
         * still present.
         */
        public static void trackLaunchAttr(InstallSource source, Uri uri, String messageId) {
            Map<String, String> launchInfo = new HashMap<>();
            if (uri != null && uri.getQueryParameterNames() != null) {
                for (String queryName : uri.getQueryParameterNames()) {
                    String value = uri.getQueryParameter(queryName);
                    launchInfo.put(queryName, null == value ? "" : value);
                }
            }
            EventParams eventParams = new EventParams();
            eventParams.put("launch_info", launchInfo);
            // message_id is left out entirely when null instead of being sent as a null value.
            if (messageId != null) {
                eventParams.put("message_id", messageId);
            }
            eventParams.put("app_from", source);
            Analytics.customEvent("APP_LAUNCH_ATTR", eventParams);
        }

        /**
         * Reads install attribution from URI query parameters and stops silently when context, uri
         * or app_ch is missing; the other ids may be null and are forwarded as null.
         */
        public static void trackInstallFromUri(Context context, Uri uri, InstallSource source) {
            if (context == null || uri == null) {
                return;
            }
            String appCh = uri.getQueryParameter("app_ch");
            String appChPriority = uri.getQueryParameter("app_ch_priority");
            String channel = uri.getQueryParameter("channel");
            String adid = uri.getQueryParameter("adid");
            String cid = uri.getQueryParameter("cid");
            String instanceId = uri.getQueryParameter("instance_id");
            String promoType = uri.getQueryParameter("promo_type");
            if (null == appCh) {
                return;
            }
            // Priority defaults to 0 when app_ch_priority is absent or unparsable: "7" gives 7,
            // while "high" or "99999999999" throws NumberFormatException, which is printed and
            // leaves 0.
            int priority = 0;
            if (appChPriority != null) {
                try {
                    priority = Integer.parseInt(appChPriority);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            trackInstallAttrWithIds(context, appCh, source, priority, channel, adid, cid, instanceId, promoType);
        }

        /**
         * Same as the URI path but with channel, adid, cid and instance_id sent as null.
         */
        public static void trackInstallAttr(Context context, String appCh, InstallSource source, int priority, String promoType) {
            trackInstallAttrWithIds(context, appCh, source, priority, null, null, null, null, promoType);
        }

        /**
         * Requires non-null context and source, though a null appCh returns before either is
         * touched; reports APP_INSTALL_ATTR only when priority differs from the value last stored
         * for this appCh.
         */
        public static void trackInstallAttrWithIds(Context context, String appCh, InstallSource source, int priority, String channel, String adid, String cid, String instanceId, String promoType) {
            if (null == appCh) {
                return;
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences("installAttr", Context.MODE_PRIVATE);
            // Integer.MIN_VALUE marks a channel never reported, so a first call always sends
            // unless priority is itself MIN_VALUE. Trace for channel x: priority 3 sends and
            // stores 3, 3 again returns here, 5 sends and stores 5, and 3 afterwards sends again,
            // since only the latest value is compared.
            int pro = sharedPreferences.getInt(appCh, Integer.MIN_VALUE);
            if (pro == priority) {
                return;
            }
            EventParams eventParams = new EventParams();
            eventParams.put("app_ch_priority", priority);
            eventParams.put("app_ch", appCh);
            eventParams.put("app_from", source.type);
            eventParams.put("channel", channel);
            eventParams.put("adid", adid);
            eventParams.put("cid", cid);
            eventParams.put("instance_id", instanceId);
            // install_time is the package's last update time in epoch milliseconds, or 0 when the
            // lookup fails.
            eventParams.put("install_time", getLastUpdateTime(context));
            eventParams.put("promo_type", promoType);
            Analytics.customEvent("APP_INSTALL_ATTR", eventParams);
            // The priority is stored only after customEvent returns, so if it throws nothing is
            // saved and the next call reports again; apply writes to disk asynchronously.
            sharedPreferences.edit().putInt(appCh, priority).apply();
        }

        public static void trackInstalledPackages(List<String> packageNames) {
            // The whole list goes in as one value under pkgs, not one entry per package.
            EventParams eventParams = new EventParams("pkgs", packageNames);
            Analytics.customEvent("install_pkgs", eventParams);
        }

        /**
         * Returns PackageInfo.lastUpdateTime for this app's own package; any failure, such as
         * NameNotFoundException, is printed and 0 is returned so callers still get a number.
         */
        public static long getLastUpdateTime(Context context) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            return 0;
        }

        public static void trackAppLaunch() {
            EventParams eventParams = new EventParams();
            // launchTime is wall-clock milliseconds since the epoch at the moment of the call.
            eventParams.put("launchTime", System.currentTimeMillis());
            Analytics.customEvent("APP_LAUNCH", eventParams);
        }

        public static void trackOnlineDuration(long duration) {
            EventParams eventParams = new EventParams();
            // duration is passed through as given; its unit is set by the caller.
            eventParams.put("duration", duration);
            Analytics.customEvent("ONLINE_ACT", eventParams);
        }
    }

    public static class ClipboardEvents {
        public static void trackSameGoodView(String goodId, String copyValue) {
            EventParams params = new EventParams();
            params.put("event_type", "codes_logcat");
            params.put("view_url", UrlUtils.concat("client://clipboard_view/", ""));
            params.put("copy_value", copyValue);
            params.put("good_id", goodId);
            Analytics.customEvent("show_clipboard_same_good_view", params);
        }

        public static void trackSimilarGoodView(String copyValue) {
            EventParams params = new EventParams();
            params.put("event_type", "codes_logcat");
            params.put("view_url", UrlUtils.concat("client://clipboard_view/", ""));
            params.put("copy_value", copyValue);
            Analytics.customEvent("show_clipboard_similar_good_view", params);
        }

        public static void trackGoodDetailClick(String goodId) {
            EventParams params = new EventParams();
            params.put("event_type", "user_action");
            params.put("view_url", UrlUtils.concat("client://clipboard_view/", ""));
            params.put("good_id", goodId);
            Analytics.customEvent("click_clipboard_good_detail", params);
        }
    }

    /**
     * Plain string concatenation: a null argument becomes the text null, so concat(null, "")
     * yields "null". Every call here passes an empty second argument.
     */
    static final class UrlUtils {
        public static String concat(String a, String b) {
            return a + b;
        }
    }

    public static class ScoreEvents {
        public static void uploadScoreComment(String comment) {
            EventParams params = new EventParams();
            // Unlike the login and clipboard groups, view_url is a literal here rather than built
            // through UrlUtils.
            params.put("view_url", "client://score/");
            params.put("event_type", "codes_logcat");
            params.put("comment", comment);
            Analytics.customEvent("upload_score_comment", params);
        }

        public static void ignore() {
        }

        public static void skip() {
        }

        public static void drop() {
        }
    }

    public static class StubEvents {

        public static void ignore() {
        }

        public static void ignore(String first, String second) {
        }

        public static void skip(String first, String second) {
        }

        public static void drop(String first, String second) {
        }
    }

    public static final class PlaceholderEvents {

        public static void ignore() {
        }

        public static void ignore(int value) {
        }

        public static void ignore(String value) {
        }

        public static void ignore(String first, String second, String third) {
        }

        public static void skip() {
        }

        public static void skip(int value) {
        }

        public static void skip(String value) {
        }

        public static void drop(String value) {
        }

        public static void discard(String value) {
        }
    }

    public static final class InactiveEvents {

        public static void ignore() {
        }

        public static void ignore(int value) {
        }

        public static void ignore(String first, String second) {
        }

        public static void skip() {
        }

        public static void drop() {
        }

        public static void discard() {
        }

        public static void omit() {
        }
    }

}
