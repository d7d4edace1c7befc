/*
 * Shows a plain list of text rows, one per element of the adapter's items, each bound into
 * tvContent.
 */
package com.melmeto.melmeto.create.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.databinding.ItemPromoteContentBinding;

public final class PromoteContentAdapter extends BaseAdapter {

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      PromoteContentAdapter.ViewHolder holder = (PromoteContentAdapter.ViewHolder) viewHolder;
      // Each element is cast to CharSequence, so items must hold strings or other CharSequence
      // values; any other type throws ClassCastException at bind time.
      holder.binding.tvContent.setText((CharSequence) this.items.get(position));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflates from the parent's context, and the holder roots itself on rootLayout; rows have
      // no click handling.
      ItemPromoteContentBinding binding = ItemPromoteContentBinding.inflate(
              LayoutInflater.from(parent.getContext()),
              parent,
              false
      );

      return new PromoteContentAdapter.ViewHolder(binding);
   }

   public static final class ViewHolder extends RecyclerView.ViewHolder {
      public final ItemPromoteContentBinding binding;

      public ViewHolder(ItemPromoteContentBinding binding) {
         super(binding.rootLayout);
         this.binding = binding;
      }
   }
}
