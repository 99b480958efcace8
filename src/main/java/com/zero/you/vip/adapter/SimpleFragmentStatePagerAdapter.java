/*
 * A ViewPager adapter whose pages are the fragments of one list, taken in list order.
 */
package com.zero.you.vip.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager made of a fixed list of fragments.
 */
public class SimpleFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public SimpleFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is stored by reference, and getCount reads its size on each call.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The list's own fragment object is returned. FragmentStatePagerAdapter asks for a page
        // only when it holds no instance of it.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
