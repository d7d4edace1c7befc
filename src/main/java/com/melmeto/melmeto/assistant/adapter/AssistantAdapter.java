package com.melmeto.melmeto.assistant.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.bean.AssistantBean;
import com.melmeto.melmeto.databinding.ItemAssistantBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;

import listeners.ClickDispatcher;

/*
 * Assistant List Adapter
 *
 * Displays a list of assistants with options to edit, start chat, and delete.
 * The default assistant cannot be swiped.
 */
public final class AssistantAdapter extends BaseAdapter<AssistantBean, RecyclerView.ViewHolder> {
    /**
     * Left null, every row click is ignored; each click handler checks it separately.
     */
    public ItemActionListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAssistantBinding binding = ItemAssistantBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        ViewHolder h = (ViewHolder) holder;
        ItemAssistantBinding binding = h.binding;
        // Get assistant data for current position
        AssistantBean bean = items.get(position);
        // Default assistant cannot be swiped
        binding.getRoot().setSwipeEnable(!bean.isDefaultAssistant());

        // Bind assistant information to UI components
        binding.tvTitle.setText(bean.getTitle());
        binding.tvContent.setText(bean.getContent());
        // The avatar resource is loaded into a circular crop.
        Glide.with(getContext())
                .load(bean.getAvatarRes())
                .circleCrop()
                .into(binding.ivAvatar);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemAssistantBinding binding;

        public ViewHolder(@NonNull ItemAssistantBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Click on item content to go to edit screen
            binding.llContent.setOnClickListener(new DebouncedClickListener(v -> {
                // Tapping the content area and the start button both lead to onItemEdit.
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1), and it is passed on
                // unchanged.
                if (listener != null) listener.onItemEdit(getAdapterPosition());
            }));

            // Start chatting with the selected assistant
            binding.tvStart.setOnClickListener(new DebouncedClickListener(v -> {
                // The start button opens the conversation, like the content area.
                if (listener != null) listener.onItemEdit(getAdapterPosition());
            }));

            // Delete assistant
            binding.ivDelete.setOnClickListener(new DebouncedClickListener(new ClickDispatcher(this, AssistantAdapter.this, 1)));

            // Edit assistant
            binding.ivEdit.setOnClickListener(new DebouncedClickListener(v -> {
                if (listener != null) listener.onItemSetDefault(getAdapterPosition());
            }));
        }
    }

    /*
     * Interface for handling user actions on assistant list items
     */
    public interface ItemActionListener {
        void onItemEdit(int position);        // Open the conversation with the selected assistant
        void onItemDelete(int position);      // Delete selected assistant
        void onItemSetDefault(int position);  // Edit the selected (custom) assistant
    }
}
