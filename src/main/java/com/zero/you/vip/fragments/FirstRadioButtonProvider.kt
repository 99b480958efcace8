/*
 * Returns the radio group's first child as a RadioButton, or null.
 */
package com.zero.you.vip.fragments

import android.widget.RadioButton

internal class FirstRadioButtonProvider(
        private val views: IGoodsDetailsFragment.GoodsDetailViews)
    : () -> RadioButton? {

    override fun invoke(): RadioButton? {
        var radioButton: RadioButton? = null
        // Null when the group is empty or its first child is not a RadioButton.
        if (views.rg.childCount > 0) {
            views.rg.getChildAt(0).let { view ->
                if (view is RadioButton) {
                    radioButton = view
                }
            }
        }
        return radioButton
    }
}
