package com.zero.you.vip.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zero.you.pin.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Shows a list of strings as rows in the FAQ popup. Each row is the tv2 layout, whose root must be
 * a TextView. The holders are made with the list library's ViewHolder.createViewHolder, using the
 * activity reached through the FaqPopupInitializer.
 */
class TextListAdapter extends RecyclerView.Adapter {
    final FaqPopupInitializer activity;
    final List goodsList;

    TextListAdapter(FaqPopupInitializer activity, List goodsList) {
        this.activity = activity;
        this.goodsList = goodsList;
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        // Each element must be a CharSequence, and the row's root view must be a TextView;
        // otherwise these casts throw.
        view.setText((CharSequence) goodsList.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv2, parent, false);
        return ViewHolder.createViewHolder(activity.activity, rootView);
    }
}
