/*
 * Activity-result callback that turns a RESULT_OK result into an item-state call. If the
 * isInvValidShop extra is true, as set by GoodsDetailsCloseListener, it calls onEnd. If the extra
 * is absent or false, it calls onStart. Any other result code does nothing.
 */
package com.zero.you.vip.activity;

import android.app.Activity;
import android.content.Intent;

import com.ralradex.base.common.fragment.DelegateFragment;
import com.zero.you.vip.adapter.GoodsListAdapter;

final class ShopResultListener implements DelegateFragment.ActivityResultCallback {
    final GoodsListAdapter.ItemStateCallback callback;

    ShopResultListener(GoodsListAdapter.ItemStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data.getBooleanExtra("isInvValidShop", false)) {
                callback.onEnd();
            } else {
                callback.onStart();
            }
        }
    }
}
