/*
 * Base RecyclerView adapter that holds its own item list, takes the RecyclerView's context when
 * attached, and checks holder positions against that list. setItems replaces the whole list and
 * redraws everything; getContext works only after onAttachedToRecyclerView has run.
 */
package com.melmeto.melmeto.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public List<T> items = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    public Context context;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // The only place the context is set, so getContext throws until the adapter has been
        // attached.
        this.context = recyclerView.getContext();
    }

    // Avoid returning 'NO_POSITION'.
    public final Integer getValidPosition(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        int position = viewHolder.getBindingAdapterPosition();
        return isValidPosition(position) ? position : null;
    }

    public final boolean isValidPosition(int index) {
        // Rejects NO_POSITION and any index at or past items.size(): with 5 items, index 5 is
        // invalid.
        return index != RecyclerView.NO_POSITION && index < items.size();
    }

    public final void setItems(List<? extends T> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        items.clear();
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list do not reach the adapter.
        items.addAll(data);
        notifyDataSetChanged();
    }

    public final Context getContext() {
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        return context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
