/*
 * Sends the unbind request with a newly built TokenBean and lets UnbindCallback report the result
 * to UnbindActivity.
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.zero.you.vip.activity.UnbindActivity;
import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.UserApi;
import com.zero.you.vip.net.bean.TokenBean;

public class UnbindPresenter extends PresenterHolder<UnbindActivity> {
    UserApi unbindApi = RetrofitClient.getInstance().createService(UserApi.class);

    public UnbindPresenter(@NonNull UnbindActivity context) {
        super(context);
    }

    public void unbind() {
        UnbindCallback unbindCallback = new UnbindCallback(this);
        // The TokenBean is built with its default values; no field is set on it here before it is
        // sent.
        unbindApi.unbindTaobao(new TokenBean()).enqueue(unbindCallback);
    }
}
