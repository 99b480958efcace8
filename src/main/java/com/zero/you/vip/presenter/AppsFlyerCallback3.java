/*
 * Hands the result of a LoginAppsFlyerPresenter request back to that presenter's view through
 * onAppsFlyerResult. A success sends true with the response's data, and a failure sends false with
 * null.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.AppsFlyerBean;
import com.zero.you.vip.net.bean.AppsFlyerResp;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class AppsFlyerCallback3 implements ResultCallback<AppsFlyerBean, RespBean<AppsFlyerResp>> {
  final LoginAppsFlyerPresenter presenter;

  AppsFlyerCallback3(LoginAppsFlyerPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(RequestTask<AppsFlyerBean, RespBean<AppsFlyerResp>> requestTask,
      Response<RespBean<AppsFlyerResp>> response) {
    // The data is forwarded as it comes. If the body holds null data, the view still gets true
    // together with a null result.
    presenter.getPresenter().onAppsFlyerResult(true, response.body().getData());
  }

  @Override public void onFailure(Call<RespBean<AppsFlyerResp>> call, Throwable t) {
    // The failure's Throwable is dropped, so the view only learns that the call did not succeed.
    presenter.getPresenter().onAppsFlyerResult(false, null);
  }
}
