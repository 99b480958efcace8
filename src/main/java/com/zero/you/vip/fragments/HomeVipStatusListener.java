/*
 * Sets up the home banner for opening membership from a user lookup. For users outside the VIP
 * group it shows the banner (0 is VISIBLE) with a new click handler. For VIP-group users it hides
 * it (8 is GONE). It leaves the banner untouched when the first argument is false.
 */
package com.zero.you.vip.fragments;

import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.net.bean.UserInfo;

class HomeVipStatusListener implements UserManager.UserCallback {
    final HomeFragment fragment;

    HomeVipStatusListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onResult(boolean z, UserInfo userInfo, String str) {
        if (z) {
            if (!UserManager.getInstance().isVipGroup()) {
                this.fragment.rlKaiTong.setVisibility(0);
                this.fragment.tvKaiTong.setOnClickListener(new KaiTongClickListener(this));
                return;
            }
            this.fragment.rlKaiTong.setVisibility(8);
        }
    }
}
