/*
 * Fills a bottom popup's content once it has been created. It finds the rv_main list in the
 * content view and shows FaqUtils' rules in it as a vertical text list.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zero.you.pin.R;
import com.zero.you.vip.utils.FaqUtils;
import com.zero.you.vip.widget.popup.BottomPopup;

import java.util.List;

class RecommendListInitializer implements BottomPopup.Builder.ContentCreatedListener {
    final FiftyMoneyShopDetailsFragment fragment;

    RecommendListInitializer(FiftyMoneyShopDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreated(View contentView) {
        List<String> rules = FaqUtils.getRules();
        RecyclerView mRv = contentView.findViewById(R.id.rv_main);
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        // Passing this lets the adapter reach the fragment's activity when it creates rows.
        mRv.setAdapter(new TextListAdapter(this, rules));
    }
}
