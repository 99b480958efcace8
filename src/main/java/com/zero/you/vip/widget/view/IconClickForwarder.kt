/*
 * Marks the icon view selected on each click, then forwards the click to its listener, if any.
 */
package com.zero.you.vip.widget.view

import android.view.View

internal class IconClickForwarder(private val iconView: IconView) : View.OnClickListener {

    override fun onClick(v: View?) {
        iconView.isSelected = true

        // 转发回调
        iconView.clickListener?.onClick(v)
    }

}
