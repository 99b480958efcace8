/*
 * Builds the rule list inside a bottom popup on the fifty-buy goods detail screen. Once the
 * popup's content view exists, this finds its RecyclerView, gives it a vertical linear layout, and
 * sets an inline adapter with one TextView row per rule string.
 */
package com.zero.you.vip.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zero.you.pin.R
import com.zero.you.vip.utils.FaqUtils
import com.zero.you.vip.widget.popup.BottomPopup
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * Fills the popup's content view with a list of the rule texts.
 */
internal class FiftyBuyRecyclerInitializer(
        private val fiftyBuyFragment: FiftyBuyGoodsDetailFragment)
    : BottomPopup.Builder.ContentCreatedListener {

    override fun onCreated(view: View) {
        // The adapter closes over this list, so row count and row texts both come from it.
        val rules = FaqUtils.getRules()

        val rv: RecyclerView = view.findViewById(R.id.rv_main)

        rv.setHasFixedSize(true)
        rv.layoutManager = LinearLayoutManager(fiftyBuyFragment.activity)
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            override fun getItemCount(): Int {
                return rules.size
            }

            override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int)
                    : RecyclerView.ViewHolder {
                val itemView = LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.tv2, viewGroup, false)

                // Wraps the inflated row in the adapter library's holder, with the fragment's
                // activity as its context.
                return ViewHolder.createViewHolder(fiftyBuyFragment.activity, itemView)
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The cast assumes the row layout's root is a TextView, otherwise binding throws.
                val tv = holder.itemView as TextView
                tv.text = rules[position]
            }
        }
    }
}
