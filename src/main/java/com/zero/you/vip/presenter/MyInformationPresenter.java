/*
 * Sends profile edits for the information screen. updateInfo posts the given bean through a
 * UserApi proxy built with RetryableCall and ResponseChecker, and MyInfoCallback reports the
 * result back.
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.http.ResponseChecker;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.UserApi;
import com.zero.you.vip.my.MyInformationActivity;
import com.zero.you.vip.net.bean.UserInfo;

import app.net.adapter.RetryableCall;

public class MyInformationPresenter extends PresenterHolder<MyInformationActivity> {
    private UserApi api;

    public MyInformationPresenter(@NonNull MyInformationActivity myInformationActivity) {
        super(myInformationActivity);
        this.api = RetryableCall.createProxy(UserApi.class, RetrofitClient.getInstance().getDefaultClient(), ResponseChecker.class);
    }

    public void updateInfo(UserInfo.MyInformationBean bean) {
        // A new callback is created for each request, and the bean is sent as given, with no local
        // checks.
        api.updateUser(bean).enqueue(new MyInfoCallback(this));
    }
}
