/*
 * Wraps another adapter and mixes ad rows into it. Every (interval + 1)th position is an ad. All
 * other positions map back to the wrapped adapter through wrapped, which receives their view
 * creation, view types and binds. Subclasses supply loadAd for one ad network and call collapse
 * when a load fails. Builder can change interval from its default of 2 before build returns the
 * instance.
 */
package com.solmeNix.share_guideApp.Utils.AppAdapters;

import static android.view.ViewGroup.LayoutParams.*;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A native ad row after every interval rows of the wrapped adapter, which sees its own positions.
 */
public abstract class NativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of ad rows. The wrapped adapter's view types pass through unchanged, so it must
     * never return this value itself.
     */
    private static final int AD = Integer.MIN_VALUE;

    protected final String adUnitId;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    int interval = 2;

    @SuppressWarnings("unchecked")
    NativeAdAdapter(String adUnitId, RecyclerView.Adapter<?> adapter) {
        this.adUnitId = adUnitId;
        this.adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
    }

    // Loads one ad into the row, which collapses when the load fails.
    abstract void loadAd(ViewGroup row);

    void collapse(ViewGroup row) {
        row.getLayoutParams().height = 0;
        row.requestLayout();
    }

    private int wrapped(int position) {
        // Subtracts the ad rows that come before position. With interval 2, ads sit at 2, 5, 8, so
        // position 4 maps to 4 - 4/3 = 3 and position 6 maps to 6 - 2 = 4.
        return position - position / (interval + 1);
    }

    @Override
    public int getItemCount() {
        // Adds one ad per full group of interval items. At interval 2, 5 items give 5 + 2 = 7
        // rows, and 4 items give 6 rows, the last of which (position 5) is an ad. interval must be
        // positive, because 0 divides by zero here.
        return adapter.getItemCount() + adapter.getItemCount() / interval;
    }

    @Override
    public int getItemViewType(int position) {
        return (position + 1) % (interval + 1) == 0 ? AD : adapter.getItemViewType(wrapped(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != AD) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == AD) {
            // Restores the height, because a recycled holder may have been collapsed to 0 by an
            // earlier failed load.
            holder.itemView.getLayoutParams().height = WRAP_CONTENT;
            loadAd((ViewGroup) holder.itemView);
        } else {
            adapter.onBindViewHolder(holder, wrapped(position));
        }
    }

    public static class Builder<A extends NativeAdAdapter> {
        private final A adapter;

        Builder(A adapter) {
            this.adapter = adapter;
        }

        public Builder<A> adItemInterval(int interval) {
            adapter.interval = interval;
            return this;
        }

        public A build() {
            return adapter;
        }
    }
}
