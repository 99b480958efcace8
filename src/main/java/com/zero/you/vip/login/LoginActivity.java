/*
 * Runs the phone-login screen and routes the user onward once they are logged in. onCreate reads
 * deep-link parameters from the intent data. It then forwards the intent to another login activity
 * and finishes unless the vivo-channel check and the "isEnterWxLogin" extra both pass. On the
 * captcha path, onGetCaptchaClick validates the number, then the presenter sends an SMS, and
 * onCaptchaSent opens LoginByCaptchaActivity with request code 111. One-click login goes through
 * PhoneNumberAuthHelper and reports back through onOneClickResult. Every successful login either
 * returns RESULT_OK to a "redirect" caller or resets the session and goes through
 * navigateAfterLogin.
 */
package com.zero.you.vip.login;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.zero.you.vip.ad.SessionReset;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.base.BaseActivity;
import com.zero.you.vip.bridge.JsStorageManager;
import com.zero.you.vip.cache.NetworkUtils;
import com.zero.you.vip.cache.SpUtils;
import com.zero.you.vip.log.LogTag;
import com.zero.you.vip.net.bean.AppsFlyerResp;
import com.zero.you.vip.net.bean.UserInfo;
import com.zero.you.vip.presenter.LoginPresenter;
import com.zero.you.vip.dialog.AppInitializer;
import com.zero.you.vip.utils.KeyboardUtils;
import com.zero.you.vip.utils.ScreenUtils;
import com.zero.you.vip.utils.TextStyleUtils;
import app.net.adapter.ApiException;

import java.util.Locale;

public class LoginActivity extends BaseActivity<LoginPresenter> {
    /**
     * Stays 0 unless adjustOrientation sees rotation 2; it then holds the screen width in dp,
     * swapped with screenWidth.
     */
    private int screenHeight;
    /**
     * Holds the screen height in dp after adjustOrientation's swap; configureAuthUi sizes the auth
     * dialog from it.
     */
    private int screenWidth;
    /**
     * Built by initAuthHelper and replaced on each startAuthSession; it is null until then.
     * PreLoginCallback reaches it through package access.
     */
    PhoneNumberAuthHelper authHelper;
    @BindView(R.id.et_phone)
    EditText et_account;
    @BindView(R.id.tv_userAgreement)
    TextView tvUserAgreement;
    /**
     * 隐私协议
     */
    @BindView(R.id.tv_hide)
    TextView tvHide;
    @BindView(R.id.tv_submit)
    TextView tvGetCaptcha;
    @BindView(R.id.checkbox_hide)
    CheckBox checkBoxHide;
    @BindView(R.id.cl_root)
    View clRoot;
    @BindView(R.id.tv_one_click_login)
    TextView tvOneClickLogin;

    /**
     * 协议的线性布局，需要使用它来抖动
     */
    @BindView(R.id.ll_hide_and_agreement)
    LinearLayout llHideAndAgreement;
    @BindView(R.id.guide_bottom)
    View viewGuideBottom;
    @BindView(R.id.tv_wx_login)
    TextView tvWxLogin;
    boolean loginStarted = false;
    /**
     * Starts true and is cleared in onPause; nothing here sets it back, so onResume starts an auth
     * session only on the first resume before any pause.
     */
    private boolean isResumable = true;
    /**
     * Gates whether tapping the root view hides the keyboard and refocuses the phone field.
     */
    boolean canTapToDismiss = true;
    private TokenResultListener authListener;
    /**
     * 上次成功获取验证码的手机号
     */
    private String lastPhone;
    /**
     * 验证码倒计时
     */
    private LoginByCaptchaActivity.RemainTimer captchaCountdown;
    /**
     * verification code send count
     */
    private int sendCount;
    /**
     * 手机号改变次数
     */
    private int phoneChangeCount;

    /**
     * When true, onOneClickResult records one extra login-result event and then clears the flag.
     */
    boolean isOneClickPending = false;
    /**
     * 进入 {@link LoginActivity} 页面时候携带的参数
     */
    private DeepLinkParams loginParams;

    /**
     * Shows loading before the helper is rebuilt; onOneClickResult or quitAuthPage dismisses it.
     */
    final void startAuthFlow() {
        AppEvents.LoginEvents.trackOneClickLoginClick();
        PageEvents.LoginEvents.clickOneClickLogin();
        showLoading();
        authPending = true;
        startAuthSession();
    }

    /**
     * Set true by startAuthFlow and cleared when onResume starts the session itself.
     */
    boolean authPending;

    private void startAuthSession() {
        // The helper and its listener must exist before configureAuthUi registers layouts and
        // click listeners on them.
        initAuthHelper();
        loginStarted = true;
        configureAuthUi();
    }

    /**
     * Moves the cursor to the end of the current text so that editing continues after the digits
     * already entered.
     */
    private void focusPhoneInput() {
        et_account.setFocusable(true);
        et_account.setFocusableInTouchMode(true);
        et_account.requestFocus();
        et_account.setSelection(et_account.getText().toString().length());
    }

    /**
     * Copies the non-empty "currenturl" query parameter of the intent data into JS storage under
     * CURRENT_URL. If the parameter is absent, nothing is written.
     */
    private void saveCurrentUrl() {
        String currentUrl = getCurrentUrlFromIntent();
        if (currentUrl != null) {
            JsStorageManager.INSTANCE.put2("CURRENT_URL", currentUrl);
        }
    }

    /**
     * False whenever onCreate found no data URI to parse.
     */
    private boolean hasValidLoginParams() {
        return loginParams != null && loginParams.isValid();
    }

    final void resetInputFocus() {
        focusPhoneInput();
        KeyboardUtils.showSoftInput(this, et_account);
    }

    /**
     * Slides the agreement row from 40% of its own height down to its place. With 100 ms per pass,
     * reverse mode and 4 repeats, it makes 5 passes, about 500 ms of shaking.
     */
    private void shakeAgreementLayout() {
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0.4f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(100L);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setRepeatCount(4);
        llHideAndAgreement.startAnimation(translateAnimation);
    }

    /**
     * Needs authHelper to be non-null, so it assumes an auth session has already been started.
     */
    final void quitAuthPage() {
        authHelper.hideLoginLoading();
        authHelper.quitLoginPage();
        dismissLoading();
    }

    /**
     * The checks run in order: empty number, then format, then agreement checkbox, then
     * throttling, then same-number redirect. Only a number that passes all of them reaches
     * sendVerificationCode.
     */
    final void onGetCaptchaClick() {
        AppEvents.LoginEvents.trackVerificationCodeClick();
        PageEvents.clickButton("手机号输入页面", "获取验证码");
        String phone = getTrimmedText(et_account);
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入您的手机号码");
            return;
        }
        // The format check counts characters: 11 of them starting with "1". Other characters are
        // not rejected here.
        if (phone.length() == 11 && phone.startsWith("1")) {
            if (!this.checkBoxHide.isChecked()) {
                showToast("请阅读并同意服务条款");
                shakeAgreementLayout();
                return;
            }
            //多次切换手机号且获取次数过多时，倒计时未结束则提示稍后重试
            boolean phoneSwitchedTooFast = phoneChangeCount > 1 && sendCount >= 3;
            if (phoneSwitchedTooFast && captchaCountdown != null && captchaCountdown.getRemainingTime() > 0) {
                showToast(String.format(Locale.getDefault(), "操作频繁，请%d秒后重试",
                        (captchaCountdown.getRemainingTime() + 500) / 1000));
                return;
            }
            // Asking again for the same number while the countdown runs reopens the captcha page
            // instead of sending a new SMS.
            if (phone.equals(lastPhone)) {
                //同一个手机号倒计时未结束时直接进入验证码页面
                if (redirectIfTooFrequent(phone)) {
                    return;
                }
            }

            sendVerificationCode(phone);
        } else {
            showToast("手机号码格式不正确");
        }
    }

    private void startSession() {
        SessionReset.logoutSilently();
    }

    private void endSession() {
        SessionReset.resetSessionState();
    }

    private void configureAuthUi() {
        // Clears the previously registered layouts first, so that repeated sessions do not stack
        // duplicate configs.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        // On API 26 it passes SCREEN_ORIENTATION_BEHIND, which adjustOrientation replaces with
        // this activity's requested orientation.
        int orientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        adjustOrientation(orientation);
        // The dialog takes 46% of screenWidth in dp; for example, 780 becomes (int) 358.8 = 358.
        int dialogWidth = (int) ((float) screenWidth * 0.46F);
        authHelper.addAuthRegisterXmlConfig((new AuthRegisterXmlConfig.Builder())
                .setLayout(R.layout.popup_buttom_common, new AuthViewDelegate(this)).build());
        authHelper.setUIClickListener(new AuthUiClickListener(this));
        authHelper.setAuthUIConfig(LoginUiHelper.buildLoginUiConfig(this, dialogWidth, screenHeight, orientation));
    }

    private void finishOtherActivities() {
        // Finishes every tracked activity except this one, so that login becomes the only page
        // left.
        for (Activity activity : BaseActivity.activityStack) {
            if (activity != this) {
                activity.finish();
            }
        }
    }

    /**
     * Returns null when there is no data URI or the "currenturl" parameter is empty.
     */
    private String getCurrentUrlFromIntent() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            String url = uri.getQueryParameter("currenturl");
            if (!TextStyleUtils.isEmptyString(url)) {
                return url;
            }
        }
        return null;
    }

    final void hideGuideBottom() {
        viewGuideBottom.setVisibility(View.GONE);
    }

    /**
     * Any Throwable during setup is printed and swallowed. authHelper can then remain null, or
     * stay as the previous instance.
     */
    private void initAuthHelper() {
        try {
            this.authListener = new LoginTokenResultListener(this);
            this.authHelper = PhoneNumberAuthHelper.getInstance(this, this.authListener);
            this.authHelper.setAuthListener(this.authListener);
            this.authHelper.setLoggerEnable(true);
            this.authHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
            this.authHelper.checkEnvAvailable(2);
            // Logs the result of the no-argument environment check after the call with argument 2.
            LogUtil.error("LoginActivity", "mAlicomAuthHelper.checkEnvAvailable() is " + this.authHelper.checkEnvAvailable());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * When true, onCreate skips the silent logout and loginWithPvs passes true to the presenter.
     */
    private boolean checkLoginFlag() {
        return loginParams != null && loginParams.shouldKeepSession();
    }

    @Override
    protected void initView() {
        // Without valid deep-link parameters, every other activity is finished.
        if (!hasValidLoginParams()) {
            finishOtherActivities();
        }

        Intent inputIntent = getIntent();
        LoginUiHelper.showExpiredLoginTip(this);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // If the online parameters have not loaded yet, loading stays visible until
        // LoginResumeCallback runs with the original intent. The ad-disabled check applies only
        // once they are already loaded.
        if (!OnlineParamsManager.getInstance().isLoaded()) {
            showLoading();
            OnlineParamsManager.getInstance().initOnlineParams(false, new LoginResumeCallback(this, inputIntent));
        } else if (OnlineParamsManager.getInstance().isAdDisabled()) {
            hideGuideBottom();
        }
    }

    /**
     * requestCode 111 为验证码登录页；取消返回时 info 中的 time 为验证码剩余冷却时间
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param info        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent info) {
        super.onActivityResult(requestCode, resultCode, info);
        // With "redirect" the caller gets RESULT_OK and this page finishes.
        // Otherwise session state is reset, other pages are finished and the user is routed on.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            if (getIntent() != null && getIntent().getBooleanExtra("redirect", false)) {
                saveCurrentUrl();
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                endSession();
                finishOtherActivities();
                saveCurrentUrl();
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                // A user with no action goes straight to MainActivity; otherwise the user is
                // registered and routed by navigateAfterLogin.
                if (StringUtils.isEmpty(userInfo.getAction())) {
                    openActivity(MainActivity.class);
                    finish();
                } else {
                    UserManager.getInstance().onUserLoaded(userInfo);
                    navigateAfterLogin(userInfo);
                }
            }
        } else if (requestCode == 111 && resultCode == RESULT_CANCELED && info != null) {
            // A cancelled captcha page returns its remaining cooldown. For example, 45000 restarts
            // a 45 s countdown ticking every 1000 ms, which onGetCaptchaClick then uses for
            // throttling.
            long leftTime = info.getLongExtra("time", 0);
            if (leftTime > 0) {
                captchaCountdown = new LoginByCaptchaActivity.RemainTimer(leftTime, 1000);
                captchaCountdown.start();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            // Parsed before any check, because checkLoginFlag and later hasValidLoginParams read
            // loginParams.
            loginParams = LoginUiHelper.parseBindParams(uri);
        }
        dismissLoading();
        // Unless the deep link asks to keep the session, the user is logged out silently before
        // the login UI shows.
        if (!checkLoginFlag()) {
            startSession();
        }
        if (!LocalConfig.isVivoChannel()) {
            Intent wxLoginIntent = new Intent(getIntent());
            wxLoginIntent.setComponent(new ComponentName(this, SubLoginActivity.class));
            // FLAG_ACTIVITY_FORWARD_RESULT hands whatever the new activity returns to this
            // activity's caller, since this one finishes at once. setFlags replaces any flags
            // copied from the original intent.
            wxLoginIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(wxLoginIntent);
            finish();
            // Android requires super.onCreate on every path, even when finishing; skipping it
            // throws SuperNotCalledException.
            super.onCreate(savedInstanceState);
            return;
        }
        // Until the intent carries isEnterWxLogin=true, for example from launchFromWx, the user is
        // bounced to WxLoginActivity first.
        if (!getIntent().getBooleanExtra("isEnterWxLogin", false)) {
            Intent wxLoginIntent = new Intent(getIntent());
            wxLoginIntent.putExtra("from", "LoginActivity");
            wxLoginIntent.setComponent(new ComponentName(this, WxLoginActivity.class));
            wxLoginIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(wxLoginIntent);
            finish();
            super.onCreate(savedInstanceState);
            return;
        }
        // onSaveInstanceState stores "isRecycled", so recreating the activity after a state save
        // does not report a second page view.
        boolean isViewRecycling = savedInstanceState != null && savedInstanceState.getBoolean("isRecycled", false);
        if (!isViewRecycling) {
            AppEvents.LoginEvents.trackLoginViewShown();
            PageEvents.LoginEvents.viewLoginPhonePage();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep ticking after the page is gone.
        if (captchaCountdown != null) {
            captchaCountdown.cancel();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest "redirect" extra and
        // data URI.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumable = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Window window = getWindow();
        View decor = window.getDecorView();
        // Posts LoginDelayRunnable 100 ms after each resume, whether or not an auth session
        // starts.
        final Runnable runnable = new LoginDelayRunnable(LoginActivity.this);
        decor.postDelayed(runnable, 100);
        if (isResumable) {
            authPending = false;
            startAuthSession();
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
        // Saves the trimmed phone number, which initData puts back into the field on the next
        // launch.
        SpUtils.putString(LoginActivity.this, "phone", et_account.getText().toString().trim());
        llHideAndAgreement.clearAnimation();
    }

    private void sendVerificationCode(@NonNull String phone) {
        // Without a network connection it stops before showing loading. Otherwise onCaptchaSent
        // dismisses the loading.
        if (!NetworkUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }
        showLoading();
        getPresenter().sendSms(phone);
    }

    final void loginWithPvs(String phone) {
        showLoading();
        getPresenter().loginWithPvs(phone, checkLoginFlag());
    }

    /**
     * 倒计时未结束时直接进入验证码页面
     */
    private boolean redirectIfTooFrequent(@NonNull String phone) {
        // A missing countdown counts as 0 ms remaining. Any positive remainder is passed to the
        // captcha page so it resumes the same cooldown.
        long leftTime  = captchaCountdown == null ? 0 : captchaCountdown.getRemainingTime();
        if (leftTime > 0) {
            showToast("距上一次获取验证码不足60S");
            LoginByCaptchaActivity.launch(this, phone, 111, leftTime, getIntent().getData());
            return true;
        }
        return false;
    }

    @Override
    protected void initData() {
        // Restores the number saved in onStop; it is empty on the first run.
        final String phoneNumber = SpUtils.getString(LoginActivity.this, "phone", "");
        et_account.setText(phoneNumber);
    }

    @Override
    protected void initListener() {
        // The light status-bar flag needs API 23, so the white bar is set only from M onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        clRoot.setOnClickListener(v -> {
            if (canTapToDismiss) {
                KeyboardUtils.hideSoftInput(LoginActivity.this);
                focusPhoneInput();
            }
        });

        this.tvGetCaptcha.setOnClickListener(new LoginRetryClickListener(this));
        this.tvUserAgreement.setOnClickListener(new LoginUserAgreementClickListener(this));
        this.tvHide.setOnClickListener(new LoginPrivacyClickListener(this));
        // The watcher comes from LoginUiHelper; this class adds no other handling of typed text.
        this.et_account.addTextChangedListener(LoginUiHelper.createPhoneTextWatcher());
        this.checkBoxHide.setOnCheckedChangeListener(new LoginCheckedListener(this));
        tvOneClickLogin.setOnClickListener(new LoginSubmitClickListener(LoginActivity.this));
        tvWxLogin.setOnClickListener(new WxLoginClickListener2(this));
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected boolean handleBackPress() {
        // A user who is not logged in gets a confirmation dialog and the back press is consumed.
        // With valid deep-link parameters it returns false instead of deferring to BaseActivity.
        if (LoginUiHelper.isNotLoggedIn()) {
            LoginUiHelper.showLogoutDialog(this, new LoginDialogCallback(this));
            return true;
        }

        if (hasValidLoginParams()) {
            return false;
        }

        return super.handleBackPress();
    }

    /**
     * NEW_TASK lets a non-Activity context start the page; the "loginStatusExpired" extra goes
     * with the intent.
     */
    public static void launchExpired(Context context, boolean loginStatusExpired) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("loginStatusExpired", loginStatusExpired);
        context.startActivity(intent);
    }

    /**
     * Passing isEnterWxLogin=true lets onCreate stay here instead of bouncing to WxLoginActivity
     * again.
     */
    public static void launchFromWx(Context context, boolean isEnterWxLogin, boolean isCheck, Uri loginDeeplink) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isEnterWxLogin", isEnterWxLogin);
        intent.putExtra("isCheck", isCheck);
        intent.setData(loginDeeplink);
        context.startActivity(intent);
    }

    /***
     * @param activity Activity
     * @param requestCode Integer
     * 跳转的Activity 并需要结果的
     */
    public static void launchForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("redirect", true);
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Only successful sends are counted. The first send already raises phoneChangeCount to 1;
     * sending to A and then to B gives 2, which, together with three or more sends, enables the
     * throttle in onGetCaptchaClick.
     */
    public void onCaptchaSent(String phone, boolean success, Throwable throwable) {
        dismissLoading();
        if (success) {
            sendCount++;
            if (!phone.equals(lastPhone)) {
                phoneChangeCount++;
                lastPhone = phone;
            }
            showToast(getResources().getString(R.string.get_verification_code_success));
            PageEvents.LoginEvents.clickInputPhoneNumber();
            LoginByCaptchaActivity.launch(this, phone, 111, getIntent().getData());
            return;
        }
        if (throwable != null) {
            // Falls back to a generic network-error toast when the exception has no message.
            showToast(throwable.getMessage() == null ? "网络异常，请稍后重试" : throwable.getMessage());
        }
        // A failure with ApiException code 4002 still opens the captcha page for that number.
        if (throwable instanceof ApiException && ((ApiException) throwable).code() == 4002) {
            LoginByCaptchaActivity.launch(this, phone, 111, getIntent().getData());
        }
    }

    /**
     * The uid is saved whenever userInfo is present, even on failure, and AppInitializer.init runs
     * on every result.
     */
    public void onOneClickResult(boolean success, UserInfo userInfo, String errorMsg) {
        if (userInfo != null) {
            SpUtils.putString(BcBuyApplication.getAppContext(), "uid",
                      "" + userInfo.getUid());
        }

        dismissLoading();
        AppInitializer.getInstance().init();

        if (isOneClickPending) {
            if (success && userInfo != null) {
                PageEvents.LoginEvents.trackLoginResult(true, true, "一键登录成功", "2");
            } else {
                PageEvents.LoginEvents.trackLoginResult(true, false, errorMsg, "2");
            }
            isOneClickPending = false;
        }

        if (success && userInfo != null) {
            // A "redirect" caller only gets the user registered and RESULT_OK. The session reset,
            // the other pages' finishing and the routing are skipped.
            if (getIntent().getBooleanExtra("redirect", false)) {
                UserManager.getInstance().onUserLoaded(userInfo);
                setResult(RESULT_OK);
                finish();
            } else {
                endSession();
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
            PageEvents.LoginEvents.trackLoginResult(true, true, "一键登录成功", "2");
            AppEvents.LoginEvents.trackLoginViewFinished();
        } else {
            Toast.makeText(LoginActivity.this,  errorMsg == null ? "网络异常，请稍后重试" : errorMsg, Toast.LENGTH_SHORT).show();
            LogUtil.error("BaseActivity", "onFailure()--" + errorMsg);
            PageEvents.LoginEvents.trackLoginResult(true, false, errorMsg, "2");
        }
    }

    /**
     * The checks run in order: ads disabled goes to MainActivity; an empty tag opens the user's
     * action link. With a tag, a recorded last login time also opens the link. Otherwise the
     * upload runs, and onAppsFlyerResult finishes the routing.
     */
    private void navigateAfterLogin(UserInfo userInfo) {
        if (OnlineParamsManager.getInstance().isAdDisabled()) {
            openActivity(MainActivity.class);
            finish();
        } else if (StringUtils.isEmpty(LogTag.Companion.getTag())) {
            DeepLinkRouter.getInstance().openLink(LoginActivity.this, userInfo.getAction());
            finish();
        } else {
            if (!StringUtils.isEmpty(UserManager.getInstance().getUserInfo().getLastLoginTime())) {
                DeepLinkRouter.getInstance().openLink(LoginActivity.this, userInfo.getAction());
                finish();
            } else {
                showLoading();
                getPresenter().uploadAppsFlyerData();
            }
        }
    }

    /**
     * On failure it routes by the stored user's action; on success it uses the action from the
     * response. Both record the outcome as "isUpdateUser" in the "AppsFlyer" preferences and then
     * finish.
     */
    public void onAppsFlyerResult(boolean success, AppsFlyerResp resp) {
        dismissLoading();
        SharedPreferences sp = getSharedPreferences("AppsFlyer", Context.MODE_PRIVATE);
        if (!success) {
            PageEvents.LoginEvents.trackLoginAfStatus(0, null);
            sp.edit().putBoolean("isUpdateUser", false).apply();
            DeepLinkRouter.getInstance().openLink(LoginActivity.this, UserManager.getInstance().getUserInfo().getAction());
            finish();
        } else {
            PageEvents.LoginEvents.trackLoginAfStatus(1, resp.getAction());
            sp.edit().putBoolean("isUpdateUser", true).apply();
            DeepLinkRouter.getInstance().openLink(LoginActivity.this, resp.getAction());
            finish();
        }
    }

    /**
     * Converts the screen size to dp. Display rotation 2 is Surface.ROTATION_180, and any portrait
     * request is forced to it. Example: a width of 360 dp and a height of 780 dp give screenHeight
     * 360 and screenWidth 780. For other rotations the fields keep their old values.
     */
    private void adjustOrientation(int orientation) {
        int screenHeightPx = ScreenUtils.getScreenHeight(this);
        int screenWidthPx = ScreenUtils.getScreenWidth(this);
        int screenHeightDp = ScreenUtils.pxToDp(getApplicationContext(), screenHeightPx);
        int screenWidthDp = ScreenUtils.pxToDp(getApplicationContext(), screenWidthPx);
        Display display = this.getWindowManager().getDefaultDisplay();
        int rotation = display.getRotation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            orientation = this.getRequestedOrientation();
        }

        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            rotation = 2;
        }

        if (rotation == 2) {
            this.screenHeight = screenWidthDp;
            this.screenWidth = screenHeightDp;
        }

    }
}
