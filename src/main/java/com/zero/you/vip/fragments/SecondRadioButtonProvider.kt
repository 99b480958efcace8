/*
 * Returns the radio group's second child as a RadioButton, or null.
 */
package com.zero.you.vip.fragments

import android.widget.RadioButton

internal class SecondRadioButtonProvider(
        private val views: IGoodsDetailsFragment.GoodsDetailViews)
    : () -> RadioButton? {

    override fun invoke(): RadioButton? {
        var radioButton: RadioButton? = null
        // With fewer than two children, or a non-RadioButton at index 1, the result is null.
        if (views.rg.childCount > 1) {
            val view = views.rg.getChildAt(1)
            if (view is RadioButton) {
                radioButton = view
            }
        }
        return radioButton
    }
}
