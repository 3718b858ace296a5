/*
 * Adapter over a list of feed Data items. Each row, inflated from feed_item, shows the item's
 * title and a Glide-loaded image, and a tap reports the row's position to the OnItemClickListener.
 * All rows share one view type. Positions index straight into items, which is kept by reference,
 * not copied.
 */
package com.solmeNix.share_guideApp.Utils.AppAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solmeNix.share_guideApp.R;
import com.solmeNix.share_guideApp.Utils.AppModels.feedmodels.Data;

import java.util.ArrayList;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<Data> items;
    private final OnItemClickListener listener;
    private final Context context;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public FeedAdapter(ArrayList<Data> items, OnItemClickListener listener, Context context) {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. Views are
        // looked up again on every bind rather than cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(items.get(position).getTitle());
        Glide.with(context).load(items.get(position).getImage()).into((ImageView) holder.itemView.findViewById(R.id.image));
        // The position is captured at bind time, so a tap reports the index this holder was last
        // bound to.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
