/*
 * Feeds the creation screen's list with two kinds of row from one CreateBean list. A bean with a
 * non-null title becomes a header row, and any other bean becomes a clickable content row with a
 * name and an optional icon. getItemViewType picks the kind, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder fills the row after checking which holder class it
 * received. Taps on content rows are debounced and reported to the adapter's itemClickListener
 * with the row's position, while header rows get no click handling.
 */
package com.melmeto.melmeto.create.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmeto.melmeto.create.ui.CreateItemClickListener;

import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.bean.CreateBean;
import com.melmeto.melmeto.databinding.ItemCreateContentBinding;
import com.melmeto.melmeto.databinding.ItemCreateTitleBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;

/**
 * @Description: 创作台适配器（栏目标题与内容条目）
 */
public final class CreateAdapter extends BaseAdapter<CreateBean, RecyclerView.ViewHolder> {

    @Override
    public final int getItemViewType(int position) {
        // Type 1 means header and 2 means content. A bean that carries both a title and an item
        // name is shown only as a header.
        final int viewType;
        if (this.items.get(position).getTitle() != null) {
            viewType = 1;
        } else {
            viewType = 2;
        }
        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final CreateBean model = this.items.get(position);
        if (viewHolder instanceof CreateAdapter.TitleViewHolder) {
            ((CreateAdapter.TitleViewHolder) viewHolder).binding.tvTitle.setText(model.getTitle());
        } else if (viewHolder instanceof CreateAdapter.ContentViewHolder) {
            CreateAdapter.ContentViewHolder contentHolder = (CreateAdapter.ContentViewHolder) viewHolder;
            contentHolder.binding.tvItem.setText(model.getItemName());
            ImageView itemImage = contentHolder.binding.ivItem;
            Integer itemResId = model.getItemResId();
            // A null resource id leaves the ImageView's current drawable as it is.
            if (itemResId != null) {
                itemImage.setImageResource(itemResId);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only 1 selects the header layout; every other value falls through to the content layout.
        if (viewType == 1) {
            ItemCreateTitleBinding titleBinding = ItemCreateTitleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new CreateAdapter.TitleViewHolder(titleBinding);
        }
        ItemCreateContentBinding contentBinding = ItemCreateContentBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CreateAdapter.ContentViewHolder(contentBinding);
    }

    public final class TitleViewHolder extends RecyclerView.ViewHolder {
        public final ItemCreateTitleBinding binding;

        public TitleViewHolder(ItemCreateTitleBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    /**
     * This class is inner rather than static so the click lambda can reach the adapter's
     * getValidPosition and itemClickListener.
     */
    public final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final ItemCreateContentBinding binding;

        public ContentViewHolder(final ItemCreateContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new DebouncedClickListener(v -> {
                // If getValidPosition returns null or no listener is set, the tap does nothing.
                Integer position = CreateAdapter.this.getValidPosition(this);
                if (position != null && CreateAdapter.this.itemClickListener != null) {
                    CreateAdapter.this.itemClickListener.onItemClick(position);
                }
            }));
        }
    }
}
