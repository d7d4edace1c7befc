/*
 * Renders category tabs, each showing the category title in the current app language. A tab is
 * styled as selected when its position equals selectedPosition. Each holder gets one debounced
 * TabClickAction when it is created, and that action receives both the adapter and the holder.
 */
package com.melmeto.melmeto.main.adapter;

import actions.TabClickAction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.bean.CategoryBean;
import com.melmeto.melmeto.databinding.ItemMainTabBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;

import errors.UnmatchedBranchException;

public final class MainTabAdapter extends BaseAdapter<CategoryBean, RecyclerView.ViewHolder> {
    /**
     * Defaults to 0, so the first tab starts selected. Assigning a new value does not redraw
     * anything by itself; rows only restyle when they are rebound.
     */
    public int selectedPosition;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder2, "holder");
        CategoryBean categoryBean = this.items.get(i);
        ItemMainTabBinding itemMainTabBinding = viewHolder2.binding;
        TextView textView = itemMainTabBinding.tvName;
        String zh_hans_cn;
        // An unknown language throws UnmatchedBranchException during binding.
        switch (AppConfigManager.instance.getLanguage()) {
            case EN:
                zh_hans_cn = categoryBean.getTitle().getEn_us();
                break;
            case HANS:
                zh_hans_cn = categoryBean.getTitle().getZh_hans_cn();
                break;
            case HANT:
                zh_hans_cn = categoryBean.getTitle().getZh_hant_hk();
                break;
            default:
                throw new UnmatchedBranchException();
        }
        textView.setText(zh_hans_cn);
        // Each branch sets the color, the text appearance and the indicator, so a recycled holder
        // never keeps another row's selected look.
        if (this.selectedPosition == i) {
            itemMainTabBinding.tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_btn_nor));
            // setTextAppearance runs after setTextColor. If the style defines a text color, it
            // replaces the one just set.
            itemMainTabBinding.tvName.setTextAppearance(getContext(), R.style.font_class_pre);
            itemMainTabBinding.indicator.setVisibility(View.VISIBLE);
            return;
        }
        itemMainTabBinding.tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ordinary_font));
        itemMainTabBinding.tvName.setTextAppearance(getContext(), R.style.font_class_nor);
        // INVISIBLE keeps the indicator's space, so tab sizes do not shift when the selection
        // changes.
        itemMainTabBinding.indicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ItemMainTabBinding inflate = ItemMainTabBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ViewHolder(inflate);
    }

    /**
     * An inner (non-static) class, so the click action can be handed the enclosing adapter.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int INITIAL_POSITION = 0;
        public final ItemMainTabBinding binding;

        public ViewHolder(ItemMainTabBinding itemMainTabBinding) {
            super(itemMainTabBinding.rootLayout);
            this.binding = itemMainTabBinding;
            // The listener is attached once per holder rather than in onBindViewHolder, so
            // rebinding never stacks listeners. The debouncing wrapper filters rapid repeat taps.
            itemMainTabBinding.rootLayout.setOnClickListener(new DebouncedClickListener(new TabClickAction(MainTabAdapter.this, this, 6)));
        }
    }
}
