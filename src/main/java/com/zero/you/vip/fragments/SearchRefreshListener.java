package com.zero.you.vip.fragments;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.c.e_2;

class SearchRefreshListener
        implements e_2 {
    final MultiPlaformSeachFragment fragment;

    SearchRefreshListener(MultiPlaformSeachFragment paramMultiPlaformSeachFragment) {
        this.fragment = paramMultiPlaformSeachFragment;
    }

    @Override
    public void a(@NonNull j_2 paramRefreshLayout) {
        // Refresh restarts from page 1 and clears the shown list before requesting with the
        // fragment's log flags.
        this.fragment.disableTabs();
        this.fragment.pageIndex = 1;
        this.fragment.goodsAdapter.notifyDataSetChanged();
        MultiPlaformSeachFragment.access$10300(this.fragment, true, this.fragment.logFlagOne, this.fragment.logFlagTwo);
    }

    @Override
    public void b(@NonNull j_2 paramRefreshLayout) {
        // Load-more resets the offset and advances one page, e.g. page 3 becomes 4. Log flags are
        // off.
        this.fragment.pageOffset = 0;
        this.fragment.pageIndex = (1 + this.fragment.pageIndex);
        MultiPlaformSeachFragment.access$10300(this.fragment, false, false, false);
    }
}
