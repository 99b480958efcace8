package com.zero.you.vip.fragments;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zero.you.pin.R;

/**
 * Switches the sort type to 3, flips the discount filter, swaps its icon, then reloads from the
 * top.
 */
class CategoryTabToggleListener implements View.OnClickListener {
    final CategoryTabFragment fragment;

    CategoryTabToggleListener(CategoryTabFragment categoryTabFragment) {
        this.fragment = categoryTabFragment;
    }

    @Override
    public void onClick(View view) {
        // The sort type is set on every tap, whichever way the filter flips.
        CategoryTabFragment.switchSortType(this.fragment, 3);
        if (this.fragment.isEnabled) {
            this.fragment.isEnabled = false;
            this.fragment.setFilterEnabled(false);
            Drawable drawable = this.fragment.getResources().getDrawable(R.mipmap.normal);
            // setCompoundDrawables draws nothing without bounds, so the bounds are set from the
            // drawable's own minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.fragment.discountView.setCompoundDrawables(drawable, null, null, null);
        } else {
            this.fragment.isEnabled = true;
            this.fragment.setFilterEnabled(true);
            Drawable drawable2 = this.fragment.getResources().getDrawable(R.mipmap.selected);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            this.fragment.discountView.setCompoundDrawables(drawable2, null, null, null);
        }
        // This runs after the flag and filter change, so the reload sees the new state.
        this.fragment.scrollToTopAndReload();
    }
}
