/*
 * Drives the fragment's static animationListener from the list's scroll state. A drag start calls
 * onOpen, and coming to rest calls onClose.
 */
package com.zero.you.vip.fragments;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class CategoryTabScrollListener extends RecyclerView.OnScrollListener {
    final CategoryTabFragment fragment;

    CategoryTabScrollListener(CategoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The settling state triggers neither call. Each branch null-checks the static listener,
        // since it may be unset.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (CategoryTabFragment.animationListener != null) {
                CategoryTabFragment.animationListener.onClose();
            }
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING && CategoryTabFragment.animationListener != null) {
            CategoryTabFragment.animationListener.onOpen();
        }
    }
}
