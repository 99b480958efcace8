/*
 * Fills the bottom popup's rule list once its content view exists. rv_main gets a vertical
 * LinearLayoutManager and a ZeroRuleAdapter over the FAQ list from FaqUtils, with the host
 * listener's activity as the context.
 */
package com.zero.you.vip.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zero.you.pin.R;
import com.zero.you.vip.adapter.ZeroRuleAdapter;
import com.zero.you.vip.utils.FaqUtils;
import com.zero.you.vip.widget.popup.BottomPopup;

class ZeroRuleViewInitializer implements BottomPopup.Builder.ContentCreatedListener {
    final ZeroBuyInFaqClickListener host;

    ZeroRuleViewInitializer(ZeroBuyInFaqClickListener zeroBuyInFaqClickListener) {
        this.host = zeroBuyInFaqClickListener;
    }

    @Override // com.zero.you.vip.widget.popup.BottomPopup.Builder.ContentCreatedListener
    public void onCreated(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_main);
        // setHasFixedSize lets RecyclerView skip measuring itself again when the adapter's
        // contents change.
        recyclerView.setHasFixedSize(true);
        ZeroRuleAdapter zeroRuleAdapter = new ZeroRuleAdapter(FaqUtils.getFaqList(host.activity));
        recyclerView.setLayoutManager(new LinearLayoutManager(host.activity));
        recyclerView.setAdapter(zeroRuleAdapter);
    }
}
