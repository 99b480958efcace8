/*
 * Reports a profile update to getPresenter() through onUpdateResult. On success it passes the
 * whole Retrofit Response rather than its body, and on failure null, so the receiver has to unwrap
 * the body itself.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.my.MyInformationActivity;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.UserInfo;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class MyInfoCallback implements ResultCallback<UserInfo.MyInformationBean,RespBean> {
    final MyInformationPresenter presenter;

    MyInfoCallback(MyInformationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestTask<UserInfo.MyInformationBean, RespBean> call, Response<RespBean> response) {
        presenter.getPresenter().onUpdateResult(true, response);
    }

    @Override
    public void onFailure(Call<RespBean> call, Throwable t) {
        presenter.getPresenter().onUpdateResult(false, null);
    }
}
