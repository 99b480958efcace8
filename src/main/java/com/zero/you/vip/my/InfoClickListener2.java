/*
 * Debounced click listener for MyInformationActivity that behaves the same as its two siblings.
 * After ButterKnife's base filters repeat taps, doClick hands the view to the activity's
 * onViewClicked.
 */
package com.zero.you.vip.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InfoClickListener2 extends DebouncingOnClickListener {
    final MyInformationActivity_ViewBinding binding;
    final MyInformationActivity activity;


    InfoClickListener2(MyInformationActivity_ViewBinding myInformationActivity_ViewBinding, MyInformationActivity myInformationActivity) {
        this.binding = myInformationActivity_ViewBinding;
        this.activity = myInformationActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
