/*
 * Pages the zero-buy tabs, one page per entry in the activity's tabTitles. Each page is a
 * ZeroGoodsListFragment built from the bean's tab list and cached in the activity's fragmentCache
 * by position.
 */
package com.zero.you.vip.activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zero.you.vip.bean.ZeroBuyBean;
import com.zero.you.vip.fragments.ZeroGoodsListFragment;

class ZeroBuyPagerAdapter extends FragmentStatePagerAdapter {
    final ZeroBuyInAggregateActivity activity;
    final ZeroBuyBean bean;

    ZeroBuyPagerAdapter(ZeroBuyInAggregateActivity activity, FragmentManager fragmentManager, ZeroBuyBean zeroBuyBean) {
        super(fragmentManager);
        this.activity = activity;
        this.bean = zeroBuyBean;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return activity.tabTitles.size();
    }

    @Override // androidx.fragment.app.FragmentStatePagerAdapter
    public Fragment getItem(int position) {
        // A cached fragment is reused before anything else, so a position built once keeps its tab
        // id.
        ZeroGoodsListFragment zeroGoodsListFragment = (ZeroGoodsListFragment) activity.fragmentCache.get(position);
        if (zeroGoodsListFragment != null) {
            return zeroGoodsListFragment;
        }
        // When the bean has no tab at this position, a blank Fragment is returned and not cached,
        // so the next call for that position tries again.
        if (bean.getTabList() == null || bean.getTabList().size() <= position || bean.getTabList().get(position) == null) {
            return new Fragment();
        }
        ZeroGoodsListFragment newInstance = new ZeroGoodsListFragment<>();
        newInstance.setTabId(bean.getTabList().get(position).getTabId());
        // Every page uses the first bottom tab's id, so the bottom tab list must hold at least one
        // entry.
        newInstance.setBottomId(bean.getBottomTabList().get(0).getTabId());
        activity.fragmentCache.put(position, newInstance);
        return newInstance;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    @Nullable
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles.get(position);
    }
}
