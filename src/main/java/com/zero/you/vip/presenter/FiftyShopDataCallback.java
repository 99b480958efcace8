package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.FiftyShopRespBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.c_2;
import app.net.adapter.j_2;
import k.H;
import k.d_2;

/**
 * Passes the tab data of the fifty shop request on to the presenter's view.
 */
class FiftyShopDataCallback implements j_2<Object, RespBean<FiftyShopRespBean>> {
    final FiftyShopPresenter presenter;

    FiftyShopDataCallback(FiftyShopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(c_2<Object, RespBean<FiftyShopRespBean>> requestTask, H<RespBean<FiftyShopRespBean>> response) {
        // Only a non-null response with code 0 reaches the view. Any other code makes no call at
        // all.
        if (response != null && response.a().getCode() == 0) {
            presenter.getPresenter().onTabsLoaded(response.a().getData());
        }
    }

    @Override
    public void a(d_2<RespBean<FiftyShopRespBean>> call, Throwable t) {
        // On failure the view gets null tabs, so onTabsLoaded must accept null.
        presenter.getPresenter().onTabsLoaded((FiftyShopRespBean) null);
    }
}
