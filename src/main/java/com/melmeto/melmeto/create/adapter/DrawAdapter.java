/*
 * Supplies at most one card, the drawing-assistant entry, to the creation list, and decides
 * whether it appears from the app-wide remote config. Binding only rounds the card's background
 * corners. The holder's constructor gives the content area a debounced click handler.
 */
package com.melmeto.melmeto.create.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.databinding.ItemCreateDrawBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.google.android.material.shape.ShapeAppearanceModel;

import app.subscribe.dialog.MultiClickListener;

import app.network.ErrorUtils;

public final class DrawAdapter extends BaseAdapter {

    @Override
    public final int getItemCount() {
        AppConfigManager appConfig = AppConfigManager.INSTANCE;
        ConfigResponse config = AppConfigManager.configResponse;
        int count = 1;
        // This is the same condition NoteAdapter uses to show its card, so whenever that card is
        // shown this one is hidden. Here it returns 0 before the painting flag is even checked.
        if (config != null && config.getNotehot_ai() && !AppUtils.isAppInstalled("com.notehotai.notehotai") && appConfig.isIpInChina()) {
            return 0;
        }
        ConfigResponse latestConfig = AppConfigManager.configResponse;
        // Otherwise one card appears only when a config exists and its painting_assistant flag is
        // true; a missing config yields 0.
        return latestConfig == null || !latestConfig.getPainting_assistant() ? 0 : count;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DrawAdapter.ViewHolder holder = (DrawAdapter.ViewHolder) viewHolder;
        // The corner size is whatever ErrorUtils.dpToPx returns for 10 in this adapter's context,
        // and it is applied again on each bind.
        holder.binding.ivBackground.setShapeAppearanceModel(
                ShapeAppearanceModel.builder()
                        .setAllCornerSizes(
                                ErrorUtils.dpToPx(this.getContext(), 10
                                )
                        )
                        .build()
        );
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        ItemCreateDrawBinding binding = ItemCreateDrawBinding.inflate(
                LayoutInflater.from(this.getContext()),
                viewGroup,
                false
        );
        return new DrawAdapter.ViewHolder(binding);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemCreateDrawBinding binding;

        public ViewHolder(ItemCreateDrawBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.layoutContent.setOnClickListener(new DebouncedClickListener(new MultiClickListener(this, 3)));
        }
    }
}
