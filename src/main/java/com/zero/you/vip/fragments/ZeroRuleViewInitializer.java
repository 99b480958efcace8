package com.zero.you.vip.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zero.you.pin.R;
import com.zero.you.vip.adapter.ZeroRuleAdapter;
import com.zero.you.vip.utils.FaqUtils;
import com.zero.you.vip.widget.popup.BottomPopup;

/**
 * Fills the rule popup's list once its content exists. The inflated view must contain
 * R.id.rv_main.
 */
class ZeroRuleViewInitializer
        implements BottomPopup.Builder.ContentCreatedListener {
    final TaobaoZeroDetailsFragment fragment;

    ZeroRuleViewInitializer(TaobaoZeroDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreated(View view) {
        RecyclerView rv_main = view.findViewById(R.id.rv_main);
        rv_main.setHasFixedSize(true);
        // The FAQ entries are read with the fragment's context. The layout manager needs the host
        // activity, so the fragment must still be attached.
        ZeroRuleAdapter zeroRuleAdapter = new ZeroRuleAdapter(FaqUtils.getFaqList(this.fragment.getContext()));
        rv_main.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity()));
        rv_main.setAdapter(zeroRuleAdapter);
    }
}
