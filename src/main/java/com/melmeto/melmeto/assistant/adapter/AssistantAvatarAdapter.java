package com.melmeto.melmeto.assistant.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.databinding.ItemAssistantAvatarBinding;

import listeners.ProviderClickListener;

/*
 * Avatar Selection Adapter
 *
 * Displays a grid of avatar options for users to choose from.
 * Supports single selection with visual indication of the selected avatar.
 */
public final class AssistantAvatarAdapter extends BaseAdapter<Integer, RecyclerView.ViewHolder> {
    /**
     * This starts at 0, so the first avatar shows as checked until the user taps another.
     */
    public int checkedPosition;  // Tracks currently selected avatar position

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAssistantAvatarBinding binding = ItemAssistantAvatarBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        ViewHolder h = (ViewHolder) holder;
        // Set selection state based on current position
        h.binding.civAvatar.setChecked(checkedPosition == position);

        // Load avatar image using Glide with circular crop transformation
        Glide.with(getContext())
                .load(items.get(position))
                .circleCrop()
                .into(h.binding.civAvatar);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemAssistantAvatarBinding binding;

        public ViewHolder(@NonNull ItemAssistantAvatarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Click on avatar item to select it
            binding.getRoot().setOnClickListener(new ProviderClickListener(AssistantAvatarAdapter.this, this, 2));
        }
    }
}
