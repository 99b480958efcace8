package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.TaobaoDetailsBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.c_2;
import app.net.adapter.j_2;
import app.net.adapter.k_2;

/**
 * Finishes loadTaobaoDetail. It is the only place that hides that call's loading indicator.
 */
class TaobaoDetailCallback implements j_2<Object, RespBean<TaobaoDetailsBean>> {
    final GoodsDetailsPresenter presenter;

    TaobaoDetailCallback(GoodsDetailsPresenter pst) {
        presenter = pst;
    }

    @Override
    public void a(c_2<Object, RespBean<TaobaoDetailsBean>> call, k.H<RespBean<TaobaoDetailsBean>> result) {
        // Loading is dismissed on every outcome, including the invalid-goods dialog path.
        presenter.getPresenter().dismissLoading();
        // The data is passed without a null check.
        presenter.getPresenter().showTaobaoDetails(true, result.a().getData(), null);
    }

    @Override
    public void a(k.d_2<RespBean<TaobaoDetailsBean>> call, Throwable error) {
        presenter.getPresenter().dismissLoading();
        if (error instanceof k_2 && ((k_2) error).code() == 50001) {
            presenter.getPresenter().showInvalidGoodsDialog();
            return;
        }
        // getMessage() may be null.
        presenter.getPresenter().showTaobaoDetails(false, null, error.getMessage());
    }
}
