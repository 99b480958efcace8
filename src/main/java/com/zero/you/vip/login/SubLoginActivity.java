/*
 * Runs the phone-number login page, offering an SMS captcha path and a one-click carrier login.
 * The captcha path validates input in requestCaptcha, sends through the presenter, and gets the
 * answer in onSmsResult, which opens LoginByCaptchaActivity with request code 111.
 * onActivityResult then either routes on success or restores the resend countdown. The one-click
 * path builds the auth helper in prepareOneClickAuth, lets LoginTokenListener and
 * UiControlClickListener flip the shared flags useOneClick, authPending, clickAllowed and
 * authReady, and ends in loginWithToken and onLoginResult. Both paths share the same post-login
 * routing, which may detour through an AppsFlyer report.
 */
package com.zero.you.vip.login;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralradex.analytics.event.AppEvents;
import com.ralradex.analytics.event.PageEvents;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.zero.you.pin.R;
import com.zero.you.vip.BcBuyApplication;
import com.zero.you.vip.DeepLinkParams;
import com.zero.you.vip.MainActivity;
import com.zero.you.vip.WxLoginActivity;
import com.zero.you.vip.ad.DeepLinkRouter;
import com.zero.you.vip.ad.LocalConfig;
import com.zero.you.vip.ad.OnlineParamsManager;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.base.BaseActivity;
import com.zero.you.vip.bridge.JsStorageManager;
import com.zero.you.vip.cache.NetworkUtils;
import com.zero.you.vip.cache.SpUtils;
import com.zero.you.vip.log.LogTag;
import com.zero.you.vip.dialog.AppInitializer;
import com.zero.you.vip.net.bean.AppsFlyerResp;
import com.zero.you.vip.net.bean.UserInfo;
import com.zero.you.vip.presenter.SubLoginPresenter;
import com.zero.you.vip.utils.KeyboardUtils;
import com.zero.you.vip.utils.ScreenUtils;
import com.zero.you.vip.utils.TextStyleUtils;

import app.net.adapter.ApiException;

import java.util.Locale;

public class SubLoginActivity extends BaseActivity<SubLoginPresenter> {

    @BindView(R.id.et_phone)
    EditText et_account;

    @BindView(R.id.im_arrow)
    ImageView imArrow;
    @BindView(R.id.tv_hide)
    TextView tvHide;
    @BindView(R.id.guide_bottom)
    View viewGuideBottom;
    @BindView(R.id.iv_guide_step1)
    ImageView ivGuideStep1;
    @BindView(R.id.iv_guide_step2)
    ImageView ivGuideStep2;
    @BindView(R.id.tv_guide_step1)
    TextView tvGuideStep1;
    @BindView(R.id.tv_guide_step2)
    TextView tvGuideStep2;
    @BindView(R.id.tv_guide_title)
    TextView tvGuideTitle;
    @BindView(R.id.cl_root)
    View clRoot;
    @BindView(R.id.tv_userAgreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_submit)
    TextView tvGetCaptcha;
    /**
     * Tracks the resend wait. It is restarted in onActivityResult from the captcha page's
     * remaining time, read by the rate checks in requestCaptcha and redirectIfTooFrequent, and
     * cancelled in onDestroy.
     */
    private LoginByCaptchaActivity.RemainTimer captchaCountDown;
    @BindView(R.id.tv_wx_login)
    TextView tvWxLogin;
    @BindView(R.id.tv_one_click_login)
    TextView tvOneClickLogin;
    @BindView(R.id.checkbox_hide)
    CheckBox checkBoxHide;

    /**
     * Parsed from the intent URI in onCreate. It stays null when there is no URI, and then
     * isOneClickDisabled and canUseOneClick both return false.
     */
    private DeepLinkParams loginConfig;

    PhoneNumberAuthHelper authHelper;
    private TokenResultListener authListener;
    /**
     * Dialog size inputs, set only by adjustOrientation and only in the rotation-2 case. Otherwise
     * they keep their earlier values, which start at 0.
     */
    private int dialogWidth;
    private int dialogHeight;
    boolean authReady = false;

    private void focusAccountInput() {
        et_account.setFocusable(true);
        et_account.setFocusableInTouchMode(true);
        et_account.requestFocus();
        // Passing the text length to setSelection puts the cursor after the last typed character.
        et_account.setSelection(et_account.getText().toString().length());
    }

    private void saveCurrentUrl() {
        String url = getRedirectUrl();
        if (url != null) {
            JsStorageManager.INSTANCE.put2("CURRENT_URL", url);
        }
    }

    private boolean isOneClickDisabled() {
        return loginConfig != null && loginConfig.isOneClickDisabled();
    }

    /**
     * True until the first onPause and never set back, so only the first onResume starts the
     * silent one-click check.
     */
    private boolean activeOnResume = true;
    /**
     * Read only by the root tap handler in initData. It is cleared when the auth page opens and
     * set again by the popup's close button.
     */
    boolean clickAllowed = true;
    /**
     * Set on an auth-page login tap. Whichever of onTokenFailed or onLoginResult runs first
     * reports the one-click outcome and clears it.
     */
    boolean authPending = false;

    final void focusAndShowKeyboard() {
        focusAccountInput();
        KeyboardUtils.showKeyboard(this, et_account);
    }

    /**
     * The checks run in order, and the first failure shows a message and stops: empty input, a
     * malformed number, an unticked agreement box, then the two rate limits.
     */
    final void requestCaptcha() {
        AppEvents.LoginEvents.trackVerificationCodeClick();
        PageEvents.clickButton("手机号输入页面", "获取验证码");
        String phone = getTrimmedText(et_account);
        if (TextUtils.isEmpty(phone)) {
            runAsyncTask("请输入您的手机号码");
            return;
        }
        // Only the length and the leading 1 are checked: 13800000000 passes, while 23800000000
        // fails.
        if (phone.length() != 11 || !phone.startsWith("1")) {
            runAsyncTask("手机号码格式不正确");
            return;
        }
        if (!checkBoxHide.isChecked()) {
            runAsyncTask("请阅读并同意服务条款");
            return;
        }
        if (OnlineParamsManager.getInstance().isAdDisabled() && LocalConfig.isFeatureOn()) {
            BcBuyApplication.getInstance().initDelayedMainProcess();
            LogUtil.error("onCheckedChanged=============================");
        }
        // Limited once at least two distinct numbers have been used and three sends have
        // succeeded; sending to A, A, B gives sendCount 3 and numberChangeCount 2. The wait shown
        // is rounded to the nearest second: 12400 ms left shows (12400 + 500) / 1000 = 12, and
        // 12600 ms shows 13.
        boolean isCaptchaLimited = numberChangeCount > 1 && sendCount >= 3;
        if (isCaptchaLimited && captchaCountDown != null && captchaCountDown.getRemainingTime() > 0) {
            runAsyncTask(String.format(Locale.getDefault(), "操作频繁，请%d秒后重试",
                    (captchaCountDown.getRemainingTime() + 500L) / 1000L));
            return;
        }
        // For a repeat of the last successful number, an active countdown sends the user back to
        // the captcha page instead of sending again.
        if (phone.equals(lastPhone) && redirectIfTooFrequent(phone)) {
            return;
        }
        sendVerificationCode(phone);
    }

    private void clearLoginState() {
        com.zero.you.vip.ad.SessionReset.resetSessionState();
    }

    /**
     * Updated only on successful sends in onSmsResult. lastPhone starts null, so the first success
     * also counts as a number change.
     */
    private int sendCount;
    private int numberChangeCount;
    private String lastPhone;

    boolean useOneClick;

    /**
     * Removing the earlier XML and view configs first keeps repeated calls, on resume and on each
     * one-click tap, from stacking popups. The dialog width passed on is 46% of dialogWidth; for
     * example 780 gives (int) 358.8 = 358.
     */
    private void configureAuthUi() {
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        int orientation;
        // API 26 (O) gets SCREEN_ORIENTATION_BEHIND, which adjustOrientation replaces with the
        // currently requested orientation; other versions use sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // Must run before the width is computed, since it sets dialogWidth and dialogHeight.
        adjustOrientation(orientation);
        int dialogW = (int) (dialogWidth * 0.46f);
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.popup_buttom_common, new CloseViewDelegate(this)).build());
        authHelper.setUIClickListener(new UiControlClickListener(this));
        authHelper.setAuthUIConfig(LoginUiHelper.buildLocalNumberLoginUiConfig(this, dialogW, dialogHeight, orientation));
    }

    private void finishOtherActivities() {
        // Finishes every tracked activity except this one, so after login the back stack holds
        // only what the routing opens next.
        for (Activity activity : BaseActivity.activityStack) {
            if (activity != this) {
                activity.finish();
            }
        }
    }

    /**
     * Returns the currenturl query parameter of the launch URI, or null when there is no URI or
     * the parameter is empty.
     */
    private String getRedirectUrl() {
        Uri data = getIntent().getData();
        if (data != null) {
            String currentUrl = data.getQueryParameter("currenturl");
            if (!TextStyleUtils.isEmptyString(currentUrl)) {
                return currentUrl;
            }
        }
        return null;
    }

    final void hideGuideViews() {
        viewGuideBottom.setVisibility(View.GONE);
        tvGuideTitle.setVisibility(View.GONE);
        ivGuideStep1.setVisibility(View.GONE);
        ivGuideStep2.setVisibility(View.GONE);
        tvGuideStep1.setVisibility(View.GONE);
        tvGuideStep2.setVisibility(View.GONE);
        imArrow.setVisibility(View.GONE);
    }

    private void initAuthHelper() {
        try {
            authListener = new LoginTokenListener(this);
            // The same listener is passed to getInstance and to setAuthListener. The environment
            // check result arrives in its onTokenSuccess or onTokenFailed, and any exception
            // during setup is only printed.
            authHelper = PhoneNumberAuthHelper.getInstance(this, authListener);
            authHelper.setAuthListener(authListener);
            authHelper.setLoggerEnable(true);
            authHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
            authHelper.checkEnvAvailable(2);
            LogUtil.error("SubLoginActivity", "mAlicomAuthHelper.checkEnvAvailable() is " + authHelper.checkEnvAvailable());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private boolean canUseOneClick() {
        return loginConfig != null && loginConfig.canUseOneClick();
    }

    /**
     * With useOneClick true, the next successful environment check requests the auth page at once
     * instead of only pre-loading it. The loading shown here is dismissed when the page opens or
     * when the attempt fails.
     */
    final void startOneClickLogin() {
        AppEvents.LoginEvents.trackOneClickLoginClick();
        PageEvents.LoginEvents.clickOneClickLogin();
        showLoading();
        useOneClick = true;
        prepareOneClickAuth();
    }

    private void prepareOneClickAuth() {
        initAuthHelper();
        authReady = true;
        configureAuthUi();
    }

    @Override
    protected void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            // View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark status icons on the white
            // bar. Both calls need API 23.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Tapping empty space hides the keyboard and refocuses the phone field, except while the
        // auth page is shown.
        clRoot.setOnClickListener(v -> {
            if (clickAllowed) {
                KeyboardUtils.hideKeyboard(this);
                focusAccountInput();
            }
        });
        tvGetCaptcha.setOnClickListener(new SubLoginRetryClickListener(this));
        tvUserAgreement.setOnClickListener(new SubLoginUserAgreementClickListener(this));
        tvHide.setOnClickListener(new SubLoginPrivacyClickListener(this));
        et_account.addTextChangedListener(LoginUiHelper.createPhoneTextWatcher());
        et_account.setOnFocusChangeListener(new SubLoginFocusListener(this));
        checkBoxHide.setOnCheckedChangeListener(new SubLoginCheckedListener(this));
        tvOneClickLogin.setOnClickListener(new SubLoginSubmitClickListener(this));
        tvWxLogin.setOnClickListener(new WxLoginClickListener(this));
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        LoginUiHelper.showExpiredLoginTip(this);
        // The layout must be set and bound before the checkbox and guide views are touched below.
        setContentView(R.layout.activity_sub_login);
        ButterKnife.bind(this);
        // The isCheck extra takes priority; without it the default comes from LoginUiHelper.
        // AutoLoginContinuation applies the same rule again once the online params have loaded.
        checkBoxHide.setChecked(intent.getBooleanExtra("isCheck", LoginUiHelper.shouldCheckPrivacyByDefault()));
        // If the params are not loaded, loading is shown and guide hiding is left to the
        // continuation; if they are loaded, it is decided now.
        if (!OnlineParamsManager.getInstance().isLoaded()) {
            showLoading();
            OnlineParamsManager.getInstance().initOnlineParams(false, new AutoLoginContinuation(this, intent));
        } else if (OnlineParamsManager.getInstance().isAdDisabled()) {
            hideGuideViews();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code used for every LoginByCaptchaActivity launch from this page.
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                // In redirect mode the page stores the URL and returns RESULT_OK to the caller.
                // Otherwise the app stack is reset and the user is routed by the account's action,
                // or to MainActivity when that action is empty.
                if (getIntent() != null && getIntent().getBooleanExtra("redirect", false)) {
                    saveCurrentUrl();
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    clearLoginState();
                    finishOtherActivities();
                    saveCurrentUrl();
                    UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    if (!StringUtils.isEmpty(userInfo.getAction())) {
                        UserManager.getInstance().onUserLoaded(userInfo);
                        navigateAfterLogin(userInfo);
                        return;
                    }
                    openActivity(MainActivity.class);
                    finish();
                }
            } else if (resultCode == RESULT_CANCELED && data != null) {
                long remainingTime = data.getLongExtra("time", 0L);
                if (remainingTime > 0) {
                    captchaCountDown = new LoginByCaptchaActivity.RemainTimer(remainingTime, 1000L);
                    captchaCountDown.start();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Uri uri = getIntent().getData();
        if (uri != null) {
            loginConfig = LoginUiHelper.parseBindParams(uri);
        }
        dismissLoading();
        Intent wxLoginIntent = getIntent();
        if (wxLoginIntent.getBooleanExtra("isEnterWxLogin", false)) {
            // onSaveInstanceState marks saved state with isRecycled, so the page-view events fire
            // only on a fresh creation, not after a recreation.
            if (savedInstanceState == null || !savedInstanceState.getBoolean("isRecycled", false)) {
                AppEvents.LoginEvents.trackLoginViewShown();
                PageEvents.LoginEvents.viewLoginPhonePage();
            }
            super.onCreate(savedInstanceState);
        } else {
            // 未经微信登录页进入时，转交给微信登录页并结束本页
            Intent intent = new Intent(wxLoginIntent);
            intent.putExtra("from", "SubLoginActivity");
            intent.setComponent(new ComponentName(this, WxLoginActivity.class));
            // FORWARD_RESULT lets WxLoginActivity answer this page's caller directly, since this
            // page finishes at once.
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            this.startActivity(intent);
            this.finish();
            // Android still requires super.onCreate here, even though the activity is finishing.
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (captchaCountDown != null) {
            captchaCountDown.cancel();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later reads of getIntent(), such as the redirect flag and the URI data, then see the
        // newest intent.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        activeOnResume = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // LoginDelayTask runs 100 ms after every resume, separately from the one-time check below.
        getWindow().getDecorView().postDelayed(new LoginDelayTask(this), 100L);
        if (activeOnResume) {
            // In the silent check useOneClick is false, so success only pre-loads the auth page
            // and failure shows nothing.
            useOneClick = false;
            prepareOneClickAuth();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isRecycled", true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saved here and restored into the field by initListener.
        SpUtils.putString(this, "phone", et_account.getText().toString().trim());
    }

    private void sendVerificationCode(@NonNull String phone) {
        if (!NetworkUtils.isNetworkAvailable()) {
            runAsyncTask(getResources().getString(R.string.error_network));
            return;
        }
        // onSmsResult dismisses this loading on both outcomes.
        showLoading();
        getPresenter().sendSmsCode(phone);
    }

    final void loginWithToken(String token) {
        showLoading();
        // The presenter answers through onLoginResult.
        getPresenter().loginByPvs(token, canUseOneClick());
    }

    /**
     * Returns false when there is no countdown or it has run out. Otherwise it reopens the captcha
     * page with the remaining milliseconds, so that page's timer continues from there.
     */
    private boolean redirectIfTooFrequent(@NonNull String phone) {
        long remainingTime = captchaCountDown != null ? captchaCountDown.getRemainingTime() : 0L;
        if (remainingTime <= 0L) {
            return false;
        }
        runAsyncTask("距上一次获取验证码不足60S");
        LoginByCaptchaActivity.launch(this, phone, 111, remainingTime, getIntent().getData());
        return true;
    }

    @Override
    protected void initListener() {
        et_account.setText(SpUtils.getString(this, "phone", ""));
    }

    @Override
    public SubLoginPresenter createPresenter() {
        return new SubLoginPresenter(this);
    }

    @Override
    protected boolean handleBackPress() {
        // A user who is not logged in gets a dialog and the press is consumed. With one-click
        // disabled by the URI config the press is reported as unhandled; otherwise the base class
        // decides.
        if (LoginUiHelper.isNotLoggedIn()) {
            LoginUiHelper.showLogoutDialog(this, new DialogActionCallback(this));
            return true;
        }
        if (isOneClickDisabled()) {
            return false;
        }
        return super.handleBackPress();
    }

    public void onSmsResult(String phone, boolean success, Throwable error) {
        dismissLoading();
        if (success) {
            sendCount++;
            // A new number bumps numberChangeCount and becomes lastPhone; a repeated number only
            // bumps sendCount.
            if (!phone.equals(lastPhone)) {
                numberChangeCount++;
                lastPhone = phone;
            }
            runAsyncTask(getResources().getString(R.string.get_verification_code_success));
            PageEvents.LoginEvents.clickInputPhoneNumber();
            LoginByCaptchaActivity.launch(this, phone, 111, getIntent().getData());
        } else {
            if (error != null) {
                runAsyncTask(error.getMessage() == null ? "网络异常，请稍后重试" : error.getMessage());
            }
            // An ApiException with code 4002 still opens the captcha page after the message.
            if (error instanceof ApiException && ((ApiException) error).code() == 4002) {
                LoginByCaptchaActivity.launch(this, phone, 111, getIntent().getData());
            }
        }
    }

    public void onLoginResult(boolean success, UserInfo userInfo, String message) {
        if (userInfo != null) {
            // The uid is stored before any routing, including on a failed login that still returns
            // a user.
            SpUtils.putString(BcBuyApplication.getAppContext(), "uid", "" + userInfo.getUid());
        }
        dismissLoading();
        AppInitializer.getInstance().init();
        if (authPending) {
            if (success && userInfo != null) {
                PageEvents.LoginEvents.trackLoginResult(true, true, "一键登录成功", "2");
            } else {
                PageEvents.LoginEvents.trackLoginResult(true, false, message, "2");
            }
            authPending = false;
        }
        // Success needs both the flag and a non-null user. Anything else shows a toast with the
        // message, or a default network text when the message is null.
        if (success && userInfo != null) {
            // With redirect the caller handles navigation, and this page sets RESULT_OK and finishes.
            if (getIntent().getBooleanExtra("redirect", false)) {
                UserManager.getInstance().onUserLoaded(userInfo);
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                clearLoginState();
                finishOtherActivities();
                UserManager.getInstance().onUserLoaded(userInfo);
                saveCurrentUrl();
                if (StringUtils.isEmpty(userInfo.getAction())) {
                    openActivity(MainActivity.class);
                    finish();
                } else {
                    navigateAfterLogin(userInfo);
                }
            }
            AppEvents.LoginEvents.trackLoginViewFinished();
        } else {
            Toast.makeText(this, message == null ? "网络异常，请稍后重试" : message, Toast.LENGTH_SHORT).show();
            LogUtil.error("BaseActivity", "onFailure()--" + message);
        }
    }

    /**
     * Takes the first matching route. If ads are disabled the user goes to MainActivity; an empty
     * LogTag tag or a recorded last login time opens the account's action link. Otherwise an
     * AppsFlyer report is requested, and onAppsFlyerResult finishes the routing.
     */
    private void navigateAfterLogin(UserInfo userInfo) {
        if (OnlineParamsManager.getInstance().isAdDisabled()) {
            openActivity(MainActivity.class);
            finish();
        } else if (StringUtils.isEmpty(LogTag.Companion.getTag())) {
            DeepLinkRouter.getInstance().openLink(this, userInfo.getAction());
            finish();
        } else if (!StringUtils.isEmpty(UserManager.getInstance().getUserInfo().getLastLoginTime())) {
            DeepLinkRouter.getInstance().openLink(this, userInfo.getAction());
            finish();
        } else {
            showLoading();
            getPresenter().reportAppsFlyer();
        }
    }

    public void onAppsFlyerResult(boolean success, AppsFlyerResp appsFlyerResp) {
        dismissLoading();
        SharedPreferences sharedPreferences = getSharedPreferences("AppsFlyer", MODE_PRIVATE);
        // Stores whether the report succeeded under isUpdateUser and opens the returned action,
        // falling back to the account's own action on failure; the page finishes either way.
        if (!success) {
            PageEvents.LoginEvents.trackLoginAfStatus(0, null);
            sharedPreferences.edit().putBoolean("isUpdateUser", false).apply();
            DeepLinkRouter.getInstance().openLink(this, UserManager.getInstance().getUserInfo().getAction());
            finish();
        } else {
            PageEvents.LoginEvents.trackLoginAfStatus(1, appsFlyerResp.getAction());
            sharedPreferences.edit().putBoolean("isUpdateUser", true).apply();
            DeepLinkRouter.getInstance().openLink(this, appsFlyerResp.getAction());
            finish();
        }
    }

    /**
     * Converts the screen size with ScreenUtils.pxToDp. For portrait kinds, which force rotation
     * 2, or a display already at rotation 2, it swaps the axes, so height gets the screen width
     * and width the screen height. For example, 360 by 780 gives dialogHeight 360 and dialogWidth
     * 780.
     */
    private void adjustOrientation(int orientation) {
        int screenHeight = ScreenUtils.pxToDp(getApplicationContext(), ScreenUtils.getScreenHeight(this));
        int screenWidth = ScreenUtils.pxToDp(getApplicationContext(), ScreenUtils.getScreenWidth(this));
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            orientation = getRequestedOrientation();
        }
        // 竖屏方向统一按 rotation == 2 处理
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            rotation = 2;
        }
        if (rotation == 2) {
            dialogHeight = screenWidth;
            dialogWidth = screenHeight;
        }
    }
}
