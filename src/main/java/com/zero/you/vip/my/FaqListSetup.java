/*
 * When the bottom popup reports that its content view has been created, this fills the popup's
 * rv_main list with a vertical linear layout and an adapter over the activity's FAQ entries.
 */
package com.zero.you.vip.my;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zero.you.pin.R;
import com.zero.you.vip.adapter.OrderFaqAdapter;
import com.zero.you.vip.widget.popup.BottomPopup;

class FaqListSetup implements BottomPopup.Builder.ContentCreatedListener {
    final MyOrderActivity activity;

    FaqListSetup(MyOrderActivity myOrderActivity) {
        this.activity = myOrderActivity;
    }

    @Override
    public void onCreated(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_main);
        // Declares that adapter content changes don't alter the list's own size, so RecyclerView
        // can skip a full relayout on item updates.
        recyclerView.setHasFixedSize(true);
        OrderFaqAdapter adapter = new OrderFaqAdapter(this.activity.buildFaqList(activity));
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        recyclerView.setAdapter(adapter);
    }
}
