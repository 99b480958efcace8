package com.zero.you.vip.adapter;

import androidx.annotation.NonNull;

import com.zero.you.pin.R;
import com.zero.you.vip.bean.FAQBean;
import com.zero.you.vip.widget.BaseViewHolder;

import java.util.List;

/**
 * The zero-buy rules: FAQ rows whose entries are answers only, so the question line is hidden
 * when there is none.
 */
public class ZeroRuleAdapter extends OrderFaqAdapter {

    public ZeroRuleAdapter(List<FAQBean> rules) {
        super(rules);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setVisibleOrGone(R.id.tv_question, faqs.get(position).getQuestion() != null);
    }
}
