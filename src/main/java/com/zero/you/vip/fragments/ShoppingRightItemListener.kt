/*
 * Item-click handler for the fragment's icon list. It takes the entry at the clicked position from
 * mIconList, passes it to onItemClickForDown, then reports a privilege marketing click with the
 * entry's context and the user token.
 */
package com.zero.you.vip.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralradex.analytics.event.PageEvents
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.bean.SetBean
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

class ShoppingRightItemListener(private val fragment: ShoppingRightFragment) : MultiItemTypeAdapter.OnItemClickListener {

    /**
     * 推广区营销方式项点击事件
     */
    override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
        // The entry must be a SetBean.Item; any other type throws ClassCastException.
        val iBean = this.fragment.mIconList.get(position) as SetBean.Item
        fragment.onItemClickForDown(iBean)

        val context = iBean.context

        val ia = UserManager.getInstance()
        PageEvents.ShopPrivilegeEvents.clickShopPrivilegeMarketing(context, ia.getToken())
    }

    /**
     * 推广区营销方式项长按事件
     */
    override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
        // Returning false leaves long presses unconsumed.
        return false
    }
}
