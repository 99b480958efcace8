/*
 * Click handler that reloads the owning fragment's data through its NetworkErrorInit.
 */
package com.zero.you.vip.fragments

import android.view.View

internal class ShoppingRightClickListener(val owner: NetworkErrorInit): View.OnClickListener {
    override fun onClick(v: View?) {
        owner.fragment.loadData()
    }

}
