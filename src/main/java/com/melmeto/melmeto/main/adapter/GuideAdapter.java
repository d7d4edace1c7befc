/*
 * Shows each guide page as a full image. The items are drawable resource ids, and Glide loads each
 * one into its row's image view at bind time. onCreateViewHolder inflates ItemGuideBinding and
 * wraps it in ViewHolder, which keeps the binding so bind does not look views up again.
 */
package com.melmeto.melmeto.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.databinding.ItemGuideBinding;

public final class GuideAdapter extends BaseAdapter<Integer, RecyclerView.ViewHolder> {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder2, "holder");
        // The Integer item is treated by Glide as a resource id. i must lie within items.
        Glide.with(getContext()).load(this.items.get(i)).into(viewHolder2.binding.imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ItemGuideBinding inflate = ItemGuideBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026(context), parent, false)");
        return new ViewHolder(inflate);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemGuideBinding binding;

        public ViewHolder(ItemGuideBinding itemGuideBinding) {
            // The holder's item view is the binding's root layout, so the inflated layout and the
            // recycled view stay paired.
            super(itemGuideBinding.rootLayout);
            this.binding = itemGuideBinding;
        }
    }
}
