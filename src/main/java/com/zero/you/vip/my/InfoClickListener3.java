/*
 * Third debounced click listener for MyInformationActivity. ButterKnife's base class ignores rapid
 * repeat taps, and doClick routes the view to the activity's shared onViewClicked.
 */
package com.zero.you.vip.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InfoClickListener3 extends DebouncingOnClickListener {
    final MyInformationActivity_ViewBinding binding;
    final MyInformationActivity activity;


    InfoClickListener3(MyInformationActivity_ViewBinding myInformationActivity_ViewBinding, MyInformationActivity myInformationActivity) {
        this.binding = myInformationActivity_ViewBinding;
        this.activity = myInformationActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
