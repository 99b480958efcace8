/*
 * When run, triggers autoRefresh on the details fragment's refresh layout. The null check makes it
 * a no-op if that field is null at run time.
 */
package com.zero.you.vip.fragments;

class RefreshLayoutRunnable implements Runnable {
    final BaseGoodsDetailsFragment detailsFragment;
    RefreshLayoutRunnable(BaseGoodsDetailsFragment fragment){
        this.detailsFragment = fragment;
    }

    @Override
    public void run() {
        if (detailsFragment.refreshLayout != null) {
            detailsFragment.refreshLayout.autoRefresh();
        }
    }
}
