package com.zero.you.vip.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced click on to UnbindActivity.onViewClicked with the clicked view; ButterKnife's
 * DebouncingOnClickListener ignores clicks that come too soon after the last one.
 */
class UnbindClickListenerAlt extends DebouncingOnClickListener {
    final UnbindActivity_ViewBinding binding;
    final UnbindActivity activity;

    UnbindClickListenerAlt(UnbindActivity_ViewBinding binding, UnbindActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
