/*
 * Adapter that shows each string of a list as one row inflated from the tv2 layout.
 * RecommendListInitializer uses it for the rules popup.
 */
package com.zero.you.vip.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zero.you.pin.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class TextListAdapter extends RecyclerView.Adapter {
        final RecommendListInitializer owner;
        final List<String> items;

        TextListAdapter(RecommendListInitializer owner, List<String> items) {
            this.owner = owner;
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.tv2, parent, false);
            // The holder takes its context from the owning fragment's activity rather than from
            // parent.
            return ViewHolder.createViewHolder(owner.fragment.getActivity(), itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            // The adapter keeps the caller's list reference, so changes to that list appear only
            // after a notify call.
            return items.size();
        }
    }
