/*
 * Returns the radio group's third child as a RadioButton, or null.
 */
package com.zero.you.vip.fragments

import android.widget.RadioButton

internal class ThirdRadioButtonProvider(
        private val views: IGoodsDetailsFragment.GoodsDetailViews)
    : () -> RadioButton? {

    override fun invoke(): RadioButton? {
        var radioButton: RadioButton? = null
        // With fewer than three children, or a non-RadioButton at index 2, the result is null.
        if (views.rg.childCount > 2) {
            val view = views.rg.getChildAt(2)
            if (view is RadioButton) {
                radioButton = view
            }
        }
        return radioButton
    }
}
