/*
 * Handles taps on hot search words. It saves the word's title to search history, then routes the
 * word's client URL through the deep link router with a fromHotWord=1 marker. The tap is always
 * consumed.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import com.zero.you.vip.ad.DeepLinkRouter;
import com.zero.you.vip.bean.SearchRespBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

class TaobaoSearchHotKeyTagListener implements TagFlowLayout.OnTagClickListener {
    final TaobaoSearchFragment fragment;
    final List items;

    TaobaoSearchHotKeyTagListener(TaobaoSearchFragment taobaoSearchFragment, List hotKeys) {
        this.fragment = taobaoSearchFragment;
        this.items = hotKeys;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout flowLayout) {
        this.fragment.saveHistory(((SearchRespBean.HotKeyBean) this.items.get(position)).getTitle());
        String clientUrl = ((SearchRespBean.HotKeyBean) this.items.get(position)).getClientUrl();
        // A null URL is passed on as null. The marker is joined with "&", so the URL is expected
        // to have a query already.
        if (clientUrl != null) {
            clientUrl = clientUrl + "&fromHotWord=1";
        }
        DeepLinkRouter.getInstance().openLink(this.fragment.getContext(), clientUrl);
        return true;
    }
}
