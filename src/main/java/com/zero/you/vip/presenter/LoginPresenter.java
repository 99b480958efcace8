/*
 * Issues the login screen's network requests: one-click login with a token, upload of the log tag,
 * and sending an SMS code. Each goes through a UserApi from RetrofitClient.createService, and each
 * is paired with a callback that reports back to getPresenter().
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.UserApi;
import com.zero.you.vip.log.LogTag;
import com.zero.you.vip.login.LoginActivity;
import com.zero.you.vip.net.bean.AppsFlyerBean;
import com.zero.you.vip.net.bean.LoginByPVSReqBean;
import com.zero.you.vip.net.bean.SendSmsReqBean;

public class LoginPresenter extends PresenterHolder<LoginActivity> {
    UserApi api;

    public LoginPresenter(@NonNull LoginActivity presenter) {
        super(presenter);
        this.api = RetrofitClient.getInstance().createService(UserApi.class);
    }

    /**
     *
     * @param token 一键登录token
     */
    public void loginWithPvs(String token, boolean main) {
        LoginByPVSReqBean bean = new LoginByPVSReqBean();
        bean.setToken(token);

        PvsLoginCallback callback = new PvsLoginCallback(this);
        // main selects loginByPvs, otherwise loginByPvsV2. Both use the same PvsLoginCallback, so
        // either endpoint reports its result the same way.
        if (main) {
            api.loginByPvs(bean).enqueue(callback);
        } else {
            api.loginByPvsV2(bean).enqueue(callback);
        }
    }

    public void uploadAppsFlyerData() {
        AppsFlyerBean afBean = new AppsFlyerBean();
        afBean.setAf(LogTag.Companion.getTag());
        api.updateInstance(afBean).enqueue(new AppsFlyerCallback(this));
    }

    public void sendSms(String phone) {
        SendSmsReqBean bean = new SendSmsReqBean();
        bean.setPhone(phone);
        // The phone number travels in the callback so that onCaptchaSent can report which number
        // the result belongs to.
        api.sendSms(bean).enqueue(new SendSmsCallback(this, phone));
    }
}
