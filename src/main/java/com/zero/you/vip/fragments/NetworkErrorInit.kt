/*
 * Finds the network error layout in the fragment's view, hides it by default, and attaches a retry
 * click listener that is given this initializer.
 */
package com.zero.you.vip.fragments

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zero.you.pin.R

/**
 * 网络异常布局的懒加载初始化器：
 * 默认隐藏该布局，并绑定重试按钮的点击事件。
 *
 * @param fragment 所属 ShoppingRightFragment
 */
internal class NetworkErrorInit(
    internal val fragment: ShoppingRightFragment
) : () -> ConstraintLayout {

    override fun invoke(): ConstraintLayout {
        // requireView throws IllegalStateException when the fragment has no view, so this must run
        // only after the view exists.
        return fragment.requireView().findViewById<ConstraintLayout>(R.id.cl_network_error)
            .apply {
                visibility = View.GONE
                findViewById<View>(com.zero.you.pin.R.id.btn_retry)
                    .setOnClickListener(ShoppingRightClickListener(this@NetworkErrorInit))
            }
    }
}
