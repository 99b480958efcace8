/*
 * Dialog-style screen for linking a Taobao account. Tapping the bind view opens the Alibc login
 * with a BindLoginCallback. A successful onTbAuthResult opens the returned auth URL in Taobao
 * through AlibcTrade and sets pendingAuth. The next onStart with pendingAuth set and ads enabled
 * clears the flag and refetches the user. onUnbindResult shows the binding outcome and closes the
 * dialog for success or code 20.
 */
package com.zero.you.vip.activity;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.zero.you.pin.R;
import com.zero.you.vip.ad.OnlineParamsManager;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.base.BaseActivity;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.TbAuthResp;
import com.zero.you.vip.presenter.BindTbPresenter;
import com.zero.you.vip.webbridge.webcache.WebCacheCore;

import java.util.HashMap;

public class BindTbDialogActivity extends BaseActivity<BindTbPresenter> implements View.OnClickListener {
    private TextView bindTbView;
    private TextView descView;
    private ImageView deleteView;
    private ImageView frameView;
    private AlibcLogin login;
    /**
     * Set when the Taobao auth page is opened. It is cleared before the user fetch, so each auth
     * triggers at most one refetch.
     */
    private boolean pendingAuth;

    private void startLogin(AlibcLogin alibcLogin) {
        alibcLogin.showLogin(new BindLoginCallback(this));
    }

    /**
     * The frame animation is not one-shot, so it keeps looping on frameView.
     */
    private void startFrameAnimation() {
        AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.frame_anim);
        animationDrawable.setOneShot(false);
        this.frameView.setBackground(animationDrawable);
        animationDrawable.start();
    }

    @Override // com.zero.you.vip.base.BaseActivity
    protected void initListener() {
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.str_descrption));
        // Styles the last 12 characters of the description string. The string must be at least 12
        // characters long, or the span start is negative. Example: a 30-character string gets the
        // span from 18 to 30.
        spannableString.setSpan(new StyleSpan(1), getResources().getString(R.string.str_descrption).length() - 12, getResources().getString(R.string.str_descrption).length(), 17);
        this.descView.setText(spannableString);
        this.login = AlibcLogin.getInstance();
    }

    @Override // com.zero.you.vip.base.BaseActivity
    protected void initData() {
        this.deleteView.setOnClickListener(this);
        this.bindTbView.setOnClickListener(this);
    }

    @Override // com.zero.you.vip.base.BaseActivity
    protected void initView() {
        // The status bar colour and flags are changed only on API 23 and above.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(8192);
        }
        setContentView(R.layout.ac_dialog3);
        getWindow().setLayout(-1, -2);
        this.deleteView = findViewById(R.id.im_delete);
        this.bindTbView = findViewById(R.id.tv_bindTb);
        this.descView = findViewById(R.id.tv1);
        this.frameView = findViewById(R.id.center_parallelogram);
        startFrameAnimation();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        // Clicks on views other than the close or bind views are ignored. Close finishes the
        // dialog, and bind starts the Alibc login.
        if (id != R.id.im_delete) {
            if (id != R.id.tv_bindTb) {
                return;
            }
            startLogin(this.login);
            return;
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The refresh is skipped when online params disable ads, and pendingAuth then stays set
        // for a later onStart.
        if (!OnlineParamsManager.getInstance().isAdDisabled() && this.pendingAuth) {
            this.pendingAuth = false;
            showLoading();
            UserManager.getInstance().fetchUser(new UserInfoCallback(this));
        }
    }

    public void onTbAuthResult(boolean success, retrofit2.Response<RespBean<TbAuthResp>> response, Throwable error) {
        String message;
        dismissLoading();
        // Success requires the flag, a body and code 0. The body's data and its auth URL are then
        // used without null checks.
        if (success && response != null && response.body() != null && response.body().getCode() == 0) {
            openTaobaoAuth(response.body().getData().getAuthUrl(), WebCacheCore.getInstance().obtainWebView(this));
            return;
        }
        // The error text is chosen in this order: the throwable's message, then the body's msg,
        // then a fixed network-error text. Example: success with code 1 and msg "x" shows "x".
        if (error != null) {
            message = error.getMessage();
        } else {
            message = null;
        }
        if (message == null) {
            message = (response == null || response.body() == null) ? null : response.body().getMsg();
        }
        Toast.makeText(this, message == null ? "网络异常，请稍后重试" : message, Toast.LENGTH_LONG).show();
    }

    @Override // com.zero.you.vip.base.BaseActivity
    public BindTbPresenter createPresenter() {
        return new BindTbPresenter(this);
    }

    private void openTaobaoAuth(String url, WebView webView) {
        // Set before leaving for Taobao, so onStart on return triggers the user refetch.
        this.pendingAuth = true;
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("");
        AlibcTrade.openByUrl(this, "", url, null, new WebViewClient(), new WebChromeClient(), alibcShowParams, null, new HashMap(), new TradeCallback(this));
    }

    /**
     * Only success or code 20 close the dialog, each with its own toast. Any other failure code
     * only dismisses the loading indicator.
     */
    public void onUnbindResult(boolean success, int code) {
        dismissLoading();
        if (success) {
            Toast.makeText(this, "绑定淘宝账号成功", Toast.LENGTH_LONG).show();
            finish();
        } else if (code == 20) {
            Toast.makeText(this, "淘宝账号已被绑定", Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
