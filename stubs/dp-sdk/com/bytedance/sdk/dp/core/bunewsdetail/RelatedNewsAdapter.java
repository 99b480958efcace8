// Stand-in written for this project for the DP content SDK: the related news under a news detail
// page, one title a row. A tap tells the page which row.
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.internal.ad.AdRequest;
import com.bytedance.sdk.dp.internal.model.VideoItem;
import com.bytedance.sdk.dp.proguard.adapter.BaseRecyclerAdapter;

public class RelatedNewsAdapter extends BaseRecyclerAdapter<RelatedNewsAdapter.Holder> {

    private final Context context;
    private DetailHost callback;

    public RelatedNewsAdapter(Context context) {
        this.context = context;
    }

    public void setCallback(DetailHost callback) {
        this.callback = callback;
    }

    /** Shows the first count items; -1 shows them all. */
    public void setAdPosition(int count) {
        setLimit(count);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        Object item = data.get(position);
        holder.title.setText(item instanceof VideoItem ? ((VideoItem) item).getTitle() : "");
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(TextView view) {
            super(view);
            title = view;
        }
    }

    /** What the related list asks of its page, and tells it. */
    public interface DetailHost {
        long getNewsId();

        AdRequest getAdItem();

        NewsDetailParams getDetailArgs();

        void onItemClick(View view, int position);

        void onDataChanged();
    }
}
