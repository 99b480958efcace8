package com.zero.you.vip.fragments;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zero.you.pin.R;

/**
 * Marks tab 3, flips the discount (coupon-only) filter, swaps its icon, then reloads from the
 * top.
 */
class CategoryTabToggleListener implements View.OnClickListener {
    final CategoryTabFragment fragment;

    CategoryTabToggleListener(CategoryTabFragment categoryTabFragment) {
        this.fragment = categoryTabFragment;
    }

    @Override
    public void onClick(View view) {
        // The discount tab is marked on every tap, whichever way the filter flips.
        this.fragment.highlightTab(3);
        if (this.fragment.isEnabled) {
            this.fragment.isEnabled = false;
            this.fragment.setLoadMore(false);
            Drawable drawable = this.fragment.getResources().getDrawable(R.mipmap.normal);
            // setCompoundDrawables draws nothing without bounds, so the bounds are set from the
            // drawable's own minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.fragment.discountView.setCompoundDrawables(drawable, null, null, null);
        } else {
            this.fragment.isEnabled = true;
            this.fragment.setLoadMore(true);
            Drawable drawable = this.fragment.getResources().getDrawable(R.mipmap.selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.fragment.discountView.setCompoundDrawables(drawable, null, null, null);
        }
        // This runs after the flag and filter change, so the reload sees the new state.
        this.fragment.scrollToTopAndReload();
    }
}
