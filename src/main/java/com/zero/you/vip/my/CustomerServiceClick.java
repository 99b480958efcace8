/*
 * Handles taps on the order screen's im_kefu image, which the order view binding wires up.
 * ButterKnife's debouncing base filters rapid repeat clicks before doClick forwards the view to
 * onViewClicked.
 */
package com.zero.you.vip.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomerServiceClick extends DebouncingOnClickListener {
    final MyOrderActivity_ViewBinding binding;
    final MyOrderActivity activity;


    CustomerServiceClick(MyOrderActivity_ViewBinding myOrderActivity_ViewBinding, MyOrderActivity myOrderActivity) {
        this.binding = myOrderActivity_ViewBinding;
        this.activity = myOrderActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
