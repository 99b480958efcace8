/*
 * Starts the requests behind the sub-login screen: a token-based login, an install-tag report and
 * an SMS code request. Each request is queued on the same UserApi service and finishes in its own
 * callback class, which holds this presenter. The methods share no state, so they can be called in
 * any order.
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.UserApi;
import com.zero.you.vip.log.LogTag;
import com.zero.you.vip.login.SubLoginActivity;
import com.zero.you.vip.net.bean.AppsFlyerBean;
import com.zero.you.vip.net.bean.LoginByPVSReqBean;
import com.zero.you.vip.net.bean.SendSmsReqBean;

public class SubLoginPresenter extends PresenterHolder<SubLoginActivity> {
    UserApi loginApi = RetrofitClient.getInstance().createService(UserApi.class);

    public SubLoginPresenter(@NonNull SubLoginActivity context) {
        super(context);
    }

    /**
     * The flag picks the endpoint: true uses loginByPvs and false uses loginByPvsV2. The same
     * token request and the same LoginPvsCallback serve both.
     */
    public void loginByPvs(String token, boolean isPrimaryInterface) {
        LoginByPVSReqBean loginByPVSReqBean = new LoginByPVSReqBean();
        loginByPVSReqBean.setToken(token);
        LoginPvsCallback pvsCallback = new LoginPvsCallback(this);
        if (isPrimaryInterface) {
            loginApi.loginByPvs(loginByPVSReqBean).enqueue(pvsCallback);
        } else {
            loginApi.loginByPvsV2(loginByPVSReqBean).enqueue(pvsCallback);
        }
    }

    public void reportAppsFlyer() {
        AppsFlyerBean header = new AppsFlyerBean();
        // The af field is filled from the tag held by LogTag's companion object before it is sent
        // through updateInstance.
        header.setAf(LogTag.Companion.getTag());
        loginApi.updateInstance(header).enqueue(new AppsFlyerCallback2(this));
    }

    public void sendSmsCode(String phone) {
        SendSmsReqBean req = new SendSmsReqBean();
        req.setPhone(phone);
        // The phone number is also given to SendSmsCallback2, so the callback can tell which
        // number the code was sent to.
        loginApi.sendSms(req).enqueue(new SendSmsCallback2(this, phone));
    }

}
