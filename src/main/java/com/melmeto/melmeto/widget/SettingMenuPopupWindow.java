/*
 * Builds a focusable popup around an inflated layout holding a RecyclerView, which gets a linear
 * layout manager, the adapter and a divider decoration. The binding and the adapter sit behind
 * lazies read through getBinding and getAdapter, so the first call creates each object and later
 * calls return the same one. Row taps run from each ViewHolder's debounced listener into the
 * adapter's selectedPosition and then to its itemClickListener.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.databinding.ItemSettingMenuBinding;
import com.melmeto.melmeto.databinding.PopupSettingMenuBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Popup showing a vertical list of setting names. Tapping a row highlights it (only one row is
 * highlighted at a time) and hands its position to the adapter's itemClickListener.
 */
public final class SettingMenuPopupWindow extends PopupWindow {

    public final Context context;
    public final Lazy bindingLazy;
    public final Lazy adapterLazy;

    public SettingMenuPopupWindow(Context context) {
        super(context);
        this.context = context;
        // The lazy reads this.context, so context is assigned first; inflation waits until
        // getBinding is called just below.
        this.bindingLazy = LazyKt.lazy(() -> PopupSettingMenuBinding.inflate(LayoutInflater.from(this.context)));
        this.adapterLazy = LazyKt.lazy(AdapterFactory.INSTANCE);
        setContentView(getBinding().rootLayout);
        // With focusable and outside-touchable set, the popup takes key input and a touch outside
        // it dismisses it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(context));
        getBinding().recyclerView.setAdapter(getAdapter());
        getBinding().recyclerView.addItemDecoration(new DividerDecoration(this));
    }

    public final Adapter getAdapter() {
        return (Adapter) adapterLazy.getValue();
    }

    public final PopupSettingMenuBinding getBinding() {
        return (PopupSettingMenuBinding) bindingLazy.getValue();
    }

    public static final class Adapter extends BaseAdapter {

        /**
         * -1 marks no selected row, so before the first tap every row binds with the normal
         * colors.
         */
        public int selectedPosition = -1;

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public final ItemSettingMenuBinding binding;

            public ViewHolder(ItemSettingMenuBinding binding) {
                super(binding.rootLayout);
                this.binding = binding;

                // Wrapping in DebouncedClickListener drops a second tap within 500 ms, so a double
                // tap reports one selection.
                binding.rootLayout.setOnClickListener(new DebouncedClickListener(view -> {
                    int oldPosition = Adapter.this.selectedPosition;
                    int position = getAdapterPosition();
                    Adapter.this.selectedPosition = position;
                    // Both the old and the new row are rebound, so the old highlight is cleared
                    // and the new one drawn.
                    Adapter.this.notifyItemChanged(oldPosition);
                    Adapter.this.notifyItemChanged(position);
                    Adapter.this.notifyItemChanged(position);
                    if (Adapter.this.itemClickListener != null) {
                        Adapter.this.itemClickListener.onItemClick(position);
                    }
                }));
            }

            private void bindView(int position) {
                // Each item is cast to CharSequence; an item of another type throws
                // ClassCastException here.
                this.binding.tvName.setText((CharSequence) Adapter.this.items.get(position));
                // Row colors depend only on whether position equals selectedPosition, so a rebind
                // after a click is enough to move the highlight.
                this.binding.rootLayout.setBackgroundColor(position == Adapter.this.selectedPosition
                        ? ContextCompat.getColor(Adapter.this.getContext(), R.color.color_page_weak_bg)
                        : ContextCompat.getColor(Adapter.this.getContext(), R.color.color_popup_bg));
                this.binding.tvName.setTextColor(position == Adapter.this.selectedPosition
                        ? ContextCompat.getColor(Adapter.this.getContext(), R.color.color_subject_font)
                        : ContextCompat.getColor(Adapter.this.getContext(), R.color.color_ordinary_font));
            }

            public static final int DEFAULT_TYPE = 0;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bindView(position);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            return new ViewHolder(ItemSettingMenuBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        }
    }
}
