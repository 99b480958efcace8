package com.zero.you.vip.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to UnbindActivity.onViewClicked with the clicked view; ButterKnife's
 * DebouncingOnClickListener drops clicks that come too soon after the last one.
 */
class UnbindClickListener extends DebouncingOnClickListener {
    final UnbindActivity_ViewBinding binding;
    final UnbindActivity activity;

    UnbindClickListener(UnbindActivity_ViewBinding binding, UnbindActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
