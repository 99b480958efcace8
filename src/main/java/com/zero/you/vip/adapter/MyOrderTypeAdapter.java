/*
 * Shows order-type names as tabs with one highlighted position, starting at 0. Tapping a tab sets
 * selectedPosition, rebinds every row with notifyDataSetChanged, and then reports the context and
 * position to OnTypeSelectedListener. setSelectedPosition moves the highlight from outside without
 * calling the listener.
 */
package com.zero.you.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zero.you.pin.R;

import java.util.List;

public class MyOrderTypeAdapter extends RecyclerView.Adapter<MyOrderTypeAdapter.TypeViewHolder> {
    private Context context;
    private List<String> names;
    private int selectedPosition;
    private TypeViewHolder holder;
    private OnTypeSelectedListener listener;


    public MyOrderTypeAdapter(Context context, List<String> names) {
        this.context = context;
        this.names = names;
        selectedPosition = 0;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.text_unorder_name, parent, false);
        holder = new TypeViewHolder(view);
        return holder;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
        holder.nameView.setText(names.get(position));
        // The click handler is attached only if a listener was set before the row was bound. A
        // listener set later takes effect once the rows are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new PositionClickListener(position));
        }
        // The selected tab gets the gradient background and col_333 text. All other tabs have
        // their background cleared to null and use col_666, which resets recycled views.
        if (selectedPosition == position) {
            holder.nameView.setBackground(context.getDrawable(R.drawable.shape_rect_gradient_linear_f7de99_e4c476));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.col_333));
        } else {
            holder.nameView.setBackground(null);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.col_666));
        }
    }

    public class PositionClickListener implements View.OnClickListener {

        /**
         * The position captured when the row was bound.
         */
        int position;

        public PositionClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The selection is updated and the rows refreshed before the callback, so the
            // highlight is already current when the listener runs.
            selectedPosition = position;
            notifyDataSetChanged();
            listener.onTypeSelected(context, position);
        }
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public TypeViewHolder(View view) {
            super(view);
            // The inflated layout must contain a TextView with the id text.
            nameView = view.findViewById(R.id.text);

        }
    }

    public void setOnTypeSelectedListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(Context context, int position);
    }

}
