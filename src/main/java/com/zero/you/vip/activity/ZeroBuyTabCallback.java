package com.zero.you.vip.activity;

import com.zero.you.vip.bean.ZeroBuyBean;
import com.zero.you.vip.cache.callback.CompletionCallback;

/**
 * Once the completion signal arrives, asks the activity's presenter for the goods of the bean's
 * first popup tab; the popup tab list needs at least one entry.
 */
class ZeroBuyTabCallback implements CompletionCallback {
    final ZeroBuyInAggregateActivity activity;
    final ZeroBuyBean bean;

    ZeroBuyTabCallback(ZeroBuyInAggregateActivity activity, ZeroBuyBean zeroBuyBean) {

        this.activity = activity;
        this.bean = zeroBuyBean;
    }

    @Override
    public void onComplete() {
        activity.getPresenter().loadTabGoods((ZeroBuyBean.PopupTabItem) bean.getPopupTabList().get(0));
    }
}
