/*
 * Displays FAQ entries, each as question and answer text in an item_order_faq row inflated from
 * the parent's context. The public faqs list is read directly for every count and bind. Code that
 * replaces or edits it must notify the adapter before the RecyclerView shows the change.
 */
package com.zero.you.vip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zero.you.pin.R;
import com.zero.you.vip.bean.FAQBean;
import com.zero.you.vip.widget.BaseViewHolder;

import java.util.List;

public class OrderFaqAdapter extends RecyclerView.Adapter<BaseViewHolder> {

	/**
	 * Public and held as given, so outside code can change it in place.
	 */
	public List<FAQBean> faqs;

	public OrderFaqAdapter(List<FAQBean> faqs) {
		this.faqs = faqs;
	}

	@Override
	public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
		// Throws if position is outside the current list, which can happen when the list shrinks
		// without a notify call.
		FAQBean faq = faqs.get(position);
		holder.setText(R.id.tv_question, faq.getQuestion());
		holder.setText(R.id.tv_answer, faq.getAnswer());
	}

	@Override
	public int getItemCount() {
		return faqs.size();
	}

	@NonNull
	@Override
	public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_faq, parent, false);
		return new BaseViewHolder(view);
	}
}
