/*
 * Adapts the custom scroll view's listener to a goods details fragment and passes on only vertical
 * positions.
 */
package com.zero.you.vip.fragments

import com.zero.you.vip.utils.CustomScrollView

internal class FragmentScrollListener(val fragment: IGoodsDetailsFragment) :
    CustomScrollView.OnScrollChangedListener {
    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Horizontal offsets are dropped, so the fragment sees only the new and old scrollY.
        fragment.onScrollChanged(scrollY, oldScrollY)
    }
}
