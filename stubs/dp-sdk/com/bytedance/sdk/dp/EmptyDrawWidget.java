// Stand-in written for this project for the DP content SDK: the draw widget DPSdk.factory() hands
// out. With no content service its feed is empty: its fragment is a bare one that shows nothing,
// and the feed's listeners hear nothing.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

final class EmptyDrawWidget implements IDPWidget {

    private Fragment fragment;

    @Override
    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new Fragment();
        }
        return fragment;
    }

    @Override
    public boolean canBackPress() {
        return true;
    }

    @Override
    public void destroy() {
        fragment = null;
    }
}
