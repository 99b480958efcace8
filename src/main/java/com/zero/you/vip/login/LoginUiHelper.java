/*
 * Builds the AuthUIConfig for two variants of the one-tap login page, and groups small static
 * helpers for the login screens. The helpers cover the default for the privacy checkbox, the
 * phone-input tracking watcher, the expired-login toast, parsing deep-link query parameters into
 * DeepLinkParams, and the logout dialog with its full-screen video ad. Both config builders set
 * vertical offsets as fractions of screenHeight and size the dialog to the full screen. They take
 * their inputs from the calling activity's intent extras and string resources, the
 * OnlineParamsManager singleton and HostConfig URLs.
 */
package com.zero.you.vip.login;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextWatcher;
import android.view.Gravity;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.zero.you.pin.R;
import com.zero.you.vip.DeepLinkParams;
import com.zero.you.vip.ad.OnlineParamsManager;
import com.zero.you.vip.cache.ToastUtil;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.widget.dialog.LoginExitDialog;
import ad.fullvideo.FullVideoAdManager;

public class LoginUiHelper {

    /**
     * 构建登录页 UI 配置
     *
     * @param activity 上下文
     */
    public static AuthUIConfig buildLoginUiConfig(Activity activity, int screenHeight, int screenWidth, int orientation) {
        // The privacy box starts checked only when the launching intent carries isCheck=true,
        // because a missing extra falls back to false. Offsets divide as integers first. For
        // screenHeight 2345, screenHeight / 10 is 234, so the privacy offset is (int)(234 * 3.4) =
        // 795 and the button offset is (int)(234 * 1.5) = 351. The remainder of 5 is lost.
        return new AuthUIConfig.Builder()
                // 用户协议
                .setAppPrivacyOne("《用户服务协议》", HostConfig.WebUrls.userAgreementUrl)
                .setAppPrivacyTwo("《隐私政策》", HostConfig.WebUrls.privacyUrl)
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#B69210"))
                .setPrivacyState(activity.getIntent().getBooleanExtra("isCheck", false))
                .setCheckboxHidden(false)
                .setProtocolGravity(Gravity.CENTER)
                .setPrivacyTextSize(13) // 协议文本字体大小
                .setPrivacyMargin(64) // 协议文本左右边距
                .setPrivacyOffsetY_B((int) (screenHeight / 10 * 3.4))
                .setPrivacyBefore("请仔细阅读")
                // 复选框
                .setCheckedImgPath("checkbox")
                .setUncheckedImgPath("uncheckbox")
                // 切换账号
                .setSwitchAccHidden(true)
                // 标题栏
                .setNavHidden(true)
                .setNavColor(Color.TRANSPARENT)
                .setWebNavColor(Color.BLUE)
                // 自定义跳转动画
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                // 协议弹窗
                .setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》")
                // 导航栏
                .setNavReturnHidden(false)
                // Logo
                .setLogoHidden(true)
                // 欢迎语
                .setSloganText(activity.getResources().getString(R.string.str_welcome_login))
                .setSloganTextColor(Color.parseColor("#222222"))
                .setSloganTextSize(22)
                .setSloganOffsetY_B((int) (screenHeight / 10 * 7.6))
                // 手机号
                .setNumberSize(29)
                .setNumberColor(Color.parseColor("#222222"))
                .setNumberLayoutGravity(Gravity.CENTER_HORIZONTAL)
                .setNumFieldOffsetY_B((int) (screenHeight / 10 * 5.5))
                // 登录按钮
                .setLogBtnTextColor(Color.parseColor("#222222"))
                .setLogBtnMarginLeftAndRight(36)
                .setLogBtnTextSize(16)
                .setLogBtnText("一键登录并同意协议")
                .setLogBtnOffsetY_B((int) (screenHeight / 10 * 1.5))
                .setLogBtnBackgroundPath("shape_rect_gradient_f7de99_e4c476_radius_100")
                // 设置弹窗（模拟底部弹窗）
                .setDialogWidth(screenWidth) // 用屏幕宽度撑满
                .setDialogHeight(screenHeight)
                .setDialogBottom(true)
                .setScreenOrientation(orientation)
                .create();
    }

    /**
     * Uses the same layout as buildLoginUiConfig with smaller privacy and button fonts, different
     * button text, and the privacy text, number field and button moved to 1, 6 and 3.2 tenths of
     * screenHeight.
     */
    public static AuthUIConfig buildLocalNumberLoginUiConfig(Activity activity, int screenHeight, int screenWidth, int orientation) {
        // With screenHeight 2000, the privacy offset is 200, the number field 1200, the button 640
        // and the slogan (int)(200 * 7.6) = 1520.
        return new AuthUIConfig.Builder()
                // 用户协议
                .setAppPrivacyOne("《用户服务协议》", HostConfig.WebUrls.userAgreementUrl)
                .setAppPrivacyTwo("《隐私政策》", HostConfig.WebUrls.privacyUrl)
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#B69210"))
                .setPrivacyState(activity.getIntent().getBooleanExtra("isCheck", shouldCheckPrivacyByDefault()))
                .setCheckboxHidden(false)
                .setProtocolGravity(Gravity.CENTER)
                .setPrivacyTextSize(12) // 协议文本字体大小
                .setPrivacyMargin(55) // 协议文本左右边距
                .setPrivacyOffsetY_B((int) (screenHeight / 10 * 1))
                // 复选框
                .setCheckedImgPath("checkbox")
                .setUncheckedImgPath("uncheckbox")
                // 切换账号
                .setSwitchAccHidden(true)
                // 标题栏
                .setNavHidden(true)
                .setNavColor(Color.TRANSPARENT)
                .setWebNavColor(Color.BLUE)
                // 自定义跳转动画
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                // 协议弹窗
                .setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》")
                // 导航栏
                .setNavReturnHidden(false)
                // Logo
                .setLogoHidden(true)
                // 欢迎语
                .setSloganText(activity.getResources().getString(R.string.str_welcome_login))
                .setSloganTextColor(Color.parseColor("#222222"))
                .setSloganTextSize(22)
                .setSloganOffsetY_B((int) (screenHeight / 10 * 7.6))
                // 手机号
                .setNumberSize(29)
                .setNumberColor(Color.parseColor("#222222"))
                .setNumberLayoutGravity(Gravity.CENTER_HORIZONTAL)
                .setNumFieldOffsetY_B((int) (screenHeight / 10 * 6))
                // 登录按钮
                .setLogBtnTextColor(Color.parseColor("#222222"))
                .setLogBtnMarginLeftAndRight(36)
                .setLogBtnTextSize(15)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnOffsetY_B((int) (screenHeight / 10 * 3.2))
                .setLogBtnBackgroundPath("shape_rect_gradient_f7de99_e4c476_radius_100")
                // 设置弹窗（模拟底部弹窗）
                .setDialogWidth(screenWidth) // 用屏幕宽度撑满
                .setDialogHeight(screenHeight)
                .setDialogBottom(true)
                .setScreenOrientation(orientation)
                .create();
    }

    public static Boolean isNotLoggedIn() {
        // Returns true whenever OnlineParamsManager reports ads as not disabled. No token or user
        // state is read here.
        return !OnlineParamsManager.getInstance().isAdDisabled();
    }

    /**
     * 创建手机号输入埋点监听器
     */
    public static TextWatcher createPhoneTextWatcher() {
        // Each call builds a new watcher, so every field it is attached to gets its own instance.
        return new PhoneInputWatcher();
    }

    /**
     * 显示登录过期提示
     */
    public static void showExpiredLoginTip(Activity activity) {
        // The toast appears only when the activity was started with loginStatusExpired=true. A
        // missing extra counts as false.
        if (activity.getIntent().getBooleanExtra("loginStatusExpired", false)) {
            ToastUtil.show(activity,"登录过期，请重新登录");
        }
    }

    /**
     * 解析绑定参数
     */
    public static DeepLinkParams parseBindParams(Uri uri) {
        // Any parameter absent from the URI is passed as null. The four values reach the
        // constructor in the order bind, back, currenturl, vipactivated.
        return new DeepLinkParams(
                uri.getQueryParameter("bind"),
                uri.getQueryParameter("back"),
                uri.getQueryParameter("currenturl"),
                uri.getQueryParameter("vipactivated")
        );
    }

    public static Boolean shouldCheckPrivacyByDefault() {
        // When ads are disabled, the box is always unchecked, whatever the remote config holds.
        if(OnlineParamsManager.getInstance().isAdDisabled()){
            return false;
        }
        // Otherwise reads the decrypted Boolean stored under the auto-callback key, passing true
        // as the default.
        return OnlineParamsManager.getInstance().getDecryptedValueOrDefault(OnlineParamsManager.ConfigKeys.getAutoCallbackKey(), Boolean.class, true);
    }


    public static void showLogoutDialog(Activity activity, LoginExitDialog.ExitCallback exitCallback) {
        // The ad load for the enter_page_logout placement starts before the dialog is built.
        // cancelWait is called right after show(), in the same method.
        FullVideoAdManager.getInstance().load(activity,"enter_page_logout");
        LoginExitDialog dialog = new LoginExitDialog(activity, exitCallback);
        dialog.show();
        FullVideoAdManager.getInstance().cancelWait();
    }
}
