/*
 * Lists groups of example prompts, each bound as a card holding a title plus one clickable row per
 * prompt string. All cards use one view type and one holder. Rows are rebuilt on every bind, and
 * their clicks pass through a debounce wrapper to a dispatcher given the adapter and the prompt
 * text. The list is hidden as a whole by reporting zero items when minimalist mode applies.
 */
package com.melmeto.melmeto.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import clicks.ExampleClickDispatcher;

import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.bean.ChatExampleBean;
import com.melmeto.melmeto.databinding.ItemChatExampleBinding;
import com.melmeto.melmeto.databinding.ItemChatExampleItemBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;

import app.melmeto.tasks.PrefsHelper;
import app.melmeto.tasks.UserManager;

public final class ChatExampleAdapter extends BaseAdapter {
    public interface OnExampleClickListener {
        void onExampleClick(String text);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemChatExampleBinding binding;

        public ViewHolder(ItemChatExampleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public OnExampleClickListener itemClickListener3;

    /**
     * Reporting 0 hides every card while leaving the stored items untouched; the cards return once
     * the condition no longer holds and the view asks for the count again.
     */
    @Override
    public int getItemCount() {
        // Both conditions must hold: a VIP user whose MINIMALIST_MODE preference is true, and the
        // preference defaults to false when unset.
        boolean isMinimalistMode = UserManager.INSTANCE.isVip()
                && PrefsHelper.getBoolean("MINIMALIST_MODE", false);
        return isMinimalistMode ? 0 : super.getItemCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemChatExampleBinding binding = ItemChatExampleBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ItemChatExampleBinding binding = viewHolder.binding;
        // The base adapter is raw here, so items are cast to ChatExampleBean.
        ChatExampleBean bean = (ChatExampleBean) items.get(position);
        binding.tvTitle.setText(bean.getTitle());
        // Recycled holders still carry the rows of their previous card; clearing them first stops
        // rows from piling up across binds.
        binding.llItem.removeAllViews();
        bean.getItems().forEach(item -> {
            // Inflated with attachToRoot false so that addView below adds each row exactly once,
            // in list order.
            ItemChatExampleItemBinding itemBinding = ItemChatExampleItemBinding.inflate(LayoutInflater.from(getContext()), binding.llItem, false);
            itemBinding.textView.setText(item);
            itemBinding.getRoot().setOnClickListener(new DebouncedClickListener(
                new ExampleClickDispatcher(this, item, 2)
            ));
            binding.llItem.addView(itemBinding.getRoot());
        });
    }
}
