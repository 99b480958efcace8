/*
 * Shows and edits the signed-in user's nickname and sex, and shows their phone number read-only.
 * initListener styles the title bar and then asks UserManager to fetch the user through an
 * InfoUpdateListener. loadUserInfo copies the cached user's fields from UserManager into the form.
 * On the finish button, submitInfo checks the nickname, packs a MyInformationBean and hands it to
 * the presenter. onUpdateResult reports the server's code and, when it is 0, broadcasts
 * USER_INFO_CHANGED and closes the screen.
 */
package com.zero.you.vip.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zero.you.pin.R;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.base.BaseActivity;
import com.zero.you.vip.cache.KeyValueCache;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.UserInfo;
import com.zero.you.vip.presenter.MyInformationPresenter;
import com.zero.you.vip.utils.BroadcastHelper;
import com.zero.you.vip.utils.StatusBarHelper;
import com.zero.you.vip.utils.StringFallbackUtils;
import com.zero.you.vip.utils.UserInfoEvent;
import com.zero.you.vip.widget.CircleImageView;

import java.io.File;

import retrofit2.Response;

/**
 *
 * 我的界面中的个人信息
 * 个人信息设置界面
 *
 */
public class MyInformationActivity extends BaseActivity<MyInformationPresenter>{

    @BindView(R.id.bg_head)
    LinearLayout bg_head;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_avater)
    CircleImageView iv_avater;
    @BindView(R.id.et_one)
    EditText et_one;
    @BindView(R.id.et_three)
    TextView et_three;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(R.id.cb_sex_man)
    RadioButton cb_sex_man;
    @BindView(R.id.cb_sex_woman)
    RadioButton cb_sex_woman;
    /**
     * Filled by loadUserInfo from UserManager; phone is sent back unchanged by submitInfo because
     * the phone field is a TextView and cannot be edited here.
     */
    private String sex;
    private String phone;
    private String avatar;
    private String username;
    private KeyValueCache preferences;
    String token;
    /**
     * Set in onActivityResult from the path returned under request code 1000.
     */
    private File avatarFile = null;

    @Override
    protected void initView() {
        setContentView(R.layout.ac_my_info2);
        ButterKnife.bind(this);
        StatusBarHelper.setStatusBarColor(this, 0xFFFFFFFF);
    }

    @Override
    public MyInformationPresenter createPresenter() {
        return (new MyInformationPresenter(this));
    }

    @Override
    protected void initData() {
        rg_sex.setOnCheckedChangeListener(new SexCheckListener(this));
    }

    /**
     * 获取界面中的信息，打包数据，网络请求发送数据
     */
    private void submitInfo() {
        // The empty check runs before the length check, so a blank or all-space nickname gets its
        // own prompt rather than the length message.
        if (TextUtils.isEmpty(getTrimmedText(et_one))) {
            runAsyncTask("请填写用户昵称");
            return;
        }
        // The 4 to 20 bounds are measured on the trimmed text, the same text that is saved.
        if (getTrimmedText(et_one).length() > 20 || getTrimmedText(et_one).length() < 4) {
            // For example, "  abc " trims to three characters and ends here, as does any trimmed
            // text over 20 characters.
            runAsyncTask(getString(R.string.str_myinfomation_text));
            return;
        }
        // The username is the trimmed text, and the phone is the value loaded earlier, not
        // anything typed.
        UserInfo.MyInformationBean bean = new UserInfo.MyInformationBean();
        bean.setPhone(phone);
        bean.setUsername(getTrimmedText(et_one));
        // Sex codes sent are "1" when the man button is checked, "2" for woman, and "3" when
        // neither is checked.
        if(cb_sex_man.isChecked()){
            bean.setSex("1");
        }else if (cb_sex_woman.isChecked()){
            bean.setSex("2");
        }else {
            bean.setSex("3");
        }
        getPresenter().updateInfo(bean);
    }

    /**
     * Reads sex, phone, avatar and username from UserManager's current user. The nickname box gets
     * the username or, through StringFallbackUtils.ifEmptyUse, the masked phone, and its cursor is
     * moved to the end of the text. The result of getIntent() is not kept.
     */
    final void loadUserInfo() {
        getIntent();

        sex = UserManager.getInstance().getUserInfo().getSex();
        phone = UserManager.getInstance().getUserInfo().getPhone();
        avatar = UserManager.getInstance().getUserInfo().getAvatar();
        username = UserManager.getInstance().getUserInfo().getUsername();
        et_one.setText(StringFallbackUtils.ifEmptyUse(username, UserManager.getInstance().getMaskedPhone()));
        et_one.setSelection(et_one.getText().length());

        // Only "2" selects woman; any other value, including null or "3", checks man, so a user
        // stored with "3" is sent back as "1" if saved without touching the buttons.
        if("2".equals(sex)){
            cb_sex_woman.setChecked(true);
        }else {
            cb_sex_man.setChecked(true);
        }
        et_three.setText(StringFallbackUtils.ifEmptyUse(phone, ""));
    }

    @Override
    protected void initListener() {
        // The token is read from the key-value cache under the key "token".
        preferences = KeyValueCache.getInstance(this);
        token = preferences.getString("token");
        //标题栏背景设为白色
        bg_head.setBackgroundColor(this.getResources().getColor(android.R.color.white));
        //处理图片问题
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back);
        // setCompoundDrawables draws nothing unless the drawable already has bounds, so they are
        // set to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_left.setCompoundDrawables(drawable, null, null, null);
        tv_left.setVisibility(View.VISIBLE);
        //处理标题问题
        tv_title.setText("我的资料");
        tv_title.setTextColor(this.getResources().getColor(R.color.col_333));
        // Starts the user fetch once the title bar is ready; the result arrives through
        // InfoUpdateListener.
        checkClipboardUrl();
    }

    private void refreshAvatar() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1000 with non-null data is handled; anything
        // else is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            if (data != null) {
                String avatarUrl = data.getStringExtra("url");
                avatarFile = new File(avatarUrl);
                Glide.with(this).load(data.getStringExtra("url")).into(iv_avater);
                refreshAvatar();
            }
        }
    }

    /**
     * A click on ll_avater matches no case below and returns without doing anything.
     */
    @OnClick({R.id.ll_avater, R.id.tv_left, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_finish:
                submitInfo();
                break;
        }
    }

    public void checkClipboardUrl() {
        // The listener is given this activity so the fetched user can be applied to this screen.
        UserManager.getInstance().fetchUser(new InfoUpdateListener(this));
    }
    /**
     * 编辑用户信息
     *
     * @param isSuccess
     * @param response
     */
    public void onUpdateResult(boolean isSuccess, Response<RespBean> response) {
        if (isSuccess) {
            if (0 == response.body().getCode()) {
                runAsyncTask("编辑用户信息成功");
                // The broadcast is sent before finish() so other screens can refresh the user info
                // even though this one is closing.
                BroadcastHelper.getInstance(this).sendBroadcast(UserInfoEvent.USER_INFO_CHANGED);
                finish();
            } else {
                runAsyncTask("编辑用户信息失败");
            }
        }
    }


}
