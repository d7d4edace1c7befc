/*
 * Renders country-code search results in two modes chosen by the public searchMode flag. With
 * searchMode false it shows one row per item, with the name and a plus-prefixed code; with it true
 * it shows exactly one centered TextView holding the empty-search text, whatever items holds.
 * Setting the flag triggers no refresh, and RecyclerView only rereads the count and view types
 * after a notify call.
 */
package com.melmeto.melmeto.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.bean.CountryCodeBean;
import com.melmeto.melmeto.databinding.ItemCountryCodeSearchBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;

import action.ClickActionWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class CountryCodeSearchAdapter extends BaseAdapter<CountryCodeBean, RecyclerView.ViewHolder> {

    public boolean searchMode;

    @Override
    public final int getItemCount() {
        // Example: with 5 items and searchMode true the count is 1, so position 0 is the empty row
        // and no item is bound.
        return this.searchMode ? 1 : this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position shares one type per mode: 0 for result rows, 1 for the empty row.
        return this.searchMode ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Any type other than 0 builds the empty-row view in code instead of inflating a layout.
        if (viewType == 0) {
            ItemCountryCodeSearchBinding binding =
                    ItemCountryCodeSearchBinding.inflate(
                            LayoutInflater.from(this.getContext()),
                            viewGroup,
                            false);
            Intrinsics.checkNotNullExpressionValue(
                    binding, "inflate(LayoutInflater.f\u2026(context), parent, false)");
            return new ViewHolder(binding);
        } else {
            Context context = this.getContext();
            TextView textView = new TextView(context);
            // Gravity 17 is Gravity.CENTER and -1 is MATCH_PARENT, so the message sits centered in
            // a view that fills the list.
            textView.setGravity(17);
            textView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            textView.setTextAppearance(textView.getContext(), R.style.font_central);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(),
                    R.color.color_subject_font));
            return new EmptyViewHolder(textView);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The branch follows the holder's class, which matches the view type chosen in
        // onCreateViewHolder; outside search mode the position must lie within items.
        if (viewHolder instanceof ViewHolder) {
            ItemCountryCodeSearchBinding binding = ((ViewHolder) viewHolder).binding;
            CharSequence text =
                    ((CountryCodeBean) this.items.get(position)).getName();
            binding.nameText.setText(text);
            TextView textView = binding.codeText;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append('+');
            // Code 86 shows as +86.
            stringBuilder.append(((CountryCodeBean) this.items.get(position)).getCode());
            textView.setText(stringBuilder.toString());
        } else if (viewHolder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) viewHolder).textView.setText(getContext().getString(R.string.search_empty_text));
        }
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemCountryCodeSearchBinding binding;

        public ViewHolder(ItemCountryCodeSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Built from the adapter and this holder rather than a bound position, and wrapped in
            // DebouncedClickListener.
            binding.itemBtn.setOnClickListener(new DebouncedClickListener(new ClickActionWrapper(CountryCodeSearchAdapter.this, this, 4)));
        }

        /**
         * Equals the view type that getItemViewType returns outside search mode.
         */
        public static final int VIEW_TYPE_ITEM;

        static {
            VIEW_TYPE_ITEM = 0;
        }
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public EmptyViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
