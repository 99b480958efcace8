/*
 * Shows a fixed number of rows of one layout with no data bound: onCreateViewHolder inflates the
 * layout id given to the constructor and onBindViewHolder leaves each row as inflated.
 */
package com.zero.you.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HomeIconPreLoadAdapter extends RecyclerView.Adapter<HomeIconPreLoadAdapter.PreLoadViewHolder> {

    private int layoutId;
    private Context context;
    /**
     * Set only in the constructor; there is no setter, so the row count never changes for this
     * adapter.
     */
    private int itemCount;

    public HomeIconPreLoadAdapter(Context context, int layoutId, int itemCount) {
        this.context = context;
        this.layoutId = layoutId;
        this.itemCount = itemCount;
    }


    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    @Override
    public PreLoadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new PreLoadViewHolder(view);
    }

    /**
     * Nothing is bound, so every row shows the layout's default content.
     */
    @Override
    public void onBindViewHolder(@NonNull PreLoadViewHolder holder, int position) {

    }


    /**
     * A plain holder, needed only because RecyclerView.Adapter requires a ViewHolder type.
     */
    class PreLoadViewHolder extends RecyclerView.ViewHolder {

        public PreLoadViewHolder(View itemView) {
            super(itemView);
        }

    }

}
