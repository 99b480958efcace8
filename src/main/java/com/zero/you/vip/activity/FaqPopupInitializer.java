/*
 * Fills the FAQ bottom popup once its content view exists: the rule texts from FaqUtils.getRules()
 * become a vertical list in the popup's rv_main RecyclerView, with the activity as the layout
 * manager's context.
 */
package com.zero.you.vip.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zero.you.pin.R;
import com.zero.you.vip.utils.FaqUtils;
import com.zero.you.vip.widget.popup.BottomPopup;

import java.util.List;

class FaqPopupInitializer implements BottomPopup.Builder.ContentCreatedListener {
    final FiftyShopInAggregateActivity activity;

    FaqPopupInitializer(FiftyShopInAggregateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreated(View view) {
        List rules = FaqUtils.getRules();
        RecyclerView recyclerView = view.findViewById(R.id.rv_main);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        // The adapter gets this initializer, not the activity, and reaches the activity through
        // its field when it builds view holders.
        recyclerView.setAdapter(new TextListAdapter(this, rules));
    }
}
