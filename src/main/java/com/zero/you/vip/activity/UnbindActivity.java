/*
 * Shows the Taobao nickname from the intent's "nick" extra, with a back control and an unbind
 * button. The button asks the UnbindPresenter to unbind. onUnbindResult handles the outcome: on
 * success it clears the stored Taobao nick and uid, starts an Alibaba login logout and closes the
 * screen; on failure it shows a message.
 */
package com.zero.you.vip.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.ralradex.base.common.util.StringUtils;
import com.zero.you.pin.R;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.base.BaseActivity;
import com.zero.you.vip.cache.SpUtils;
import com.zero.you.vip.presenter.UnbindPresenter;

/**
 * 解绑页面，用于解绑淘宝账号
 */
public class UnbindActivity extends BaseActivity<UnbindPresenter> {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_unbind)
    Button btnUnbind;
    @BindView(R.id.tv_tbNumber)
    TextView tvTbNumber;

    private String token;

    @Override
    protected void initView() {
        // Light status bar icons need API 23 (M), so older devices keep their default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_unbind);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("淘宝账号");
        token = SpUtils.getString(this, "token", "");
        final String tbNumber = getIntent().getStringExtra("nick");
        // A missing "nick" extra shows the label with an empty name instead of the text null.
        tvTbNumber.setText(String.format("已绑定淘宝：%s", tbNumber != null ? tbNumber : ""));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_left, R.id.btn_unbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_unbind:
                this.requestUnbind();
                break;
        }
    }

    @Override
    public UnbindPresenter createPresenter() {
        return new UnbindPresenter(this);
    }

    public void onUnbindResult(boolean success, String message) {
        if (success) {
            // On success the local Taobao nick and uid are cleared and the logout is started with
            // a callback holding this activity; then the screen closes.
            this.runAsyncTask("解绑成功");
            UserManager.getInstance().getUserInfo().setTbNick(null);
            UserManager.getInstance().getUserInfo().setTbUid(null);
            AlibcLogin.getInstance().logout(new UnbindLoginCallback(this));
            this.finish();
        } else {
            // An empty server message falls back to the default failure text.
            this.runAsyncTask(StringUtils.isEmpty(message) ? "解绑失败" : message);
        }
    }

    /**
     * 请求解绑
     */
    private void requestUnbind() {
        this.getPresenter().unbind();
    }
}
