/*
 * Inflates the shopping right header layout from the fragment's layoutInflater on each call, with
 * no parent, so the view is not attached.
 */
package com.zero.you.vip.fragments

import android.view.View
import com.zero.you.pin.R

/**
 * 头部视图惰性初始化工厂：
 * 负责 inflate 头部布局。
 *
 * @param fragment 所属 ShoppingRightFragment
 */
internal class HeaderViewFactory(private val fragment: ShoppingRightFragment) : () -> View {

    override fun invoke(): View {
        fragment.run {
            kotlinx.coroutines.Job()
            return layoutInflater
                .inflate(R.layout.item_shopping_right_header, null, false)
        }
    }
}
