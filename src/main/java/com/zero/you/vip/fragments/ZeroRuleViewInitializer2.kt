/*
 * Fills a BottomPopup's content once it has been created. The popup's rv_main list gets a
 * LinearLayoutManager and an OrderFaqAdapter over the FAQ list that FaqUtils builds from the
 * fragment's context.
 */
package com.zero.you.vip.fragments

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zero.you.pin.R
import com.zero.you.vip.adapter.OrderFaqAdapter
import com.zero.you.vip.utils.FaqUtils
import com.zero.you.vip.widget.popup.BottomPopup

internal class ZeroRuleViewInitializer2(private val fragment: ZeroBuyGoodsDetailFragment) : BottomPopup.Builder.ContentCreatedListener {
    /**
     * Called after the UI is created.
     *
     * @param view view
     */
    override fun onCreated(view: View?) {
        // view is asserted non-null, so a null content view from the popup throws
        // NullPointerException here.
        val mRecyclerView = view!!.findViewById<RecyclerView>(R.id.rv_main)
        mRecyclerView.setHasFixedSize(true)
        val adapter = OrderFaqAdapter(FaqUtils.getFaqList(fragment.context))
        mRecyclerView.layoutManager = LinearLayoutManager(this.fragment.activity)
        mRecyclerView.adapter = adapter
    }
}
