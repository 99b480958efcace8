package com.zero.you.vip.fragments

import android.widget.TextView
import com.zero.you.pin.R

internal class ShoppingRightTrySearchLookup(private val fragment: ShoppingRightFragment) : Function0<TextView> {
    /**
     * Invokes the function.
     *
     * @return the function invocation result
     */
    override fun invoke(): TextView {
        // This cast throws if the cached view is missing or is not a TextView.
        return fragment.requireView().findViewById(R.id.tv_try_search) as TextView
    }
}
