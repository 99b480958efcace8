/*
 * Pager adapter that splits a flat item list into pages of up to 15 icons. It asks the fragment to
 * build each page's view for that page's index range.
 */
package com.zero.you.vip.fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

class HomeFirstPagerAdapter extends PagerAdapter {
    final HomeFirstSubFragment fragment;
    final List items;

    HomeFirstPagerAdapter(HomeFirstSubFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Rounds up: 30 items give 2 pages, 31 give 3, and an empty list gives 0.
        return items.size() % 15 == 0 ? items.size() / 15 : items.size() / 15 + 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Compares by identity, so the object from createIconPage has to be the page view itself.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int start = position * 15;
        // end is exclusive and capped at the list size. With 31 items, page 2 covers start 30 and
        // end 31.
        int end = start + 15 > items.size() ? items.size() : start + 15;
        return this.fragment.createIconPage(container, items, start, end);
    }

}
