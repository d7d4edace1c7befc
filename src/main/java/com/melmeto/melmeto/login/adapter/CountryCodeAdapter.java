/*
 * Shows a country-code list in a RecyclerView, one row per CountryCodeBean from the base adapter's
 * items, with a pinyin header above the first row of each run of equal pinyin. Each holder's
 * button reports its current adapter position to the base adapter's item click listener, so the
 * caller looks the bean up by that position.
 */
package com.melmeto.melmeto.login.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.bean.CountryCodeBean;
import com.melmeto.melmeto.databinding.ItemCountryCodeBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;

import java.util.Objects;

public class CountryCodeAdapter extends BaseAdapter<CountryCodeBean, RecyclerView.ViewHolder> {

    public final class CountryCodeViewHolder extends RecyclerView.ViewHolder {
        public ItemCountryCodeBinding binding;

        public CountryCodeViewHolder(ItemCountryCodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is set once per holder, not per bind; the position is resolved at click
            // time through getValidPosition, and the click is dropped when that returns null or no
            // listener is set.
            binding.itemBtn.setOnClickListener(
                    new DebouncedClickListener() {
                        @Override
                        public final void dispatchClick(View view) {
                            BaseAdapter adapter = CountryCodeAdapter.this;
                            CountryCodeViewHolder holder =
                                    CountryCodeAdapter.CountryCodeViewHolder.this;
                            BaseAdapter.OnItemClickListener listener = adapter.itemClickListener;
                            BaseAdapter baseAdapter = CountryCodeAdapter.this;
                            Integer position = baseAdapter.getValidPosition(holder);
                            if (position != null && listener != null) {
                                listener.onItemClick(position);
                            }
                        }
                    });
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        ItemCountryCodeBinding binding =
                ItemCountryCodeBinding.inflate(
                        android.view.LayoutInflater.from(context), parent, false);
        return new CountryCodeViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CountryCodeViewHolder cvh = (CountryCodeViewHolder) holder;
        ItemCountryCodeBinding binding = cvh.binding;

        CountryCodeBean data = items.get(position);
        // The pinyin header is shown only on the first item of each pinyin group
        binding.pinyinText.setVisibility(
                (position != 0 && Objects.equals(items.get(position).getPinyin(), items.get(position - 1).getPinyin())) ? View.GONE : View.VISIBLE);
        // Only neighbouring rows are compared, so the list must be grouped by pinyin: for A, A, B
        // rows 0 and 2 show a header and row 1 hides it, while A, B, A shows three headers.
        // Objects.equals counts two null pinyins as equal.
        binding.pinyinText.setText(data.getPinyin());
        binding.nameText.setText(data.getName());
        // For example, a code of 86 is displayed as +86.
        String format =
                String.format("+%s", Integer.valueOf(data.getCode()));
        binding.codeText.setText(format);
    }
}
