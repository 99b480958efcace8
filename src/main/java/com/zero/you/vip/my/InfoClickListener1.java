/*
 * One of three debounced click listeners for MyInformationActivity. ButterKnife's base class
 * swallows rapid repeat taps, and doClick forwards the tapped view to the activity's
 * onViewClicked.
 */
package com.zero.you.vip.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InfoClickListener1 extends DebouncingOnClickListener {
    final MyInformationActivity_ViewBinding binding;
    final MyInformationActivity activity;

    InfoClickListener1(MyInformationActivity_ViewBinding myInformationActivity_ViewBinding, MyInformationActivity myInformationActivity) {
        this.binding = myInformationActivity_ViewBinding;
        this.activity = myInformationActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
