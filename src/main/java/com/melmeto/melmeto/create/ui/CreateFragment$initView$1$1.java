/*
 * Tells the two-column grid on the create screen how wide each row is. Positions that belong to
 * the first two adapters in the concatenated list take both columns. Items of the third adapter
 * take both only when their bean has a title, and one column otherwise.
 */
package com.melmeto.melmeto.create.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.bean.CreateBean;

public final class CreateFragment$initView$1$1 extends GridLayoutManager.SpanSizeLookup {
    public final CreateFragment fragment;

    public CreateFragment$initView$1$1(CreateFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        if (position < this.fragment.drawAdapter.getItemCount()) {
            return 2;
        }
        if (position < this.fragment.drawAdapter.getItemCount() + this.fragment.noteAdapter.getItemCount()) {
            return 2;
        }
        BaseAdapter createAdapter = this.fragment.createAdapter;
        // Converts the list position to an index in createAdapter; with 2 draw items and 1 note
        // item, position 5 gives index 2.
        int index = position - this.fragment.drawAdapter.getItemCount() - this.fragment.noteAdapter.getItemCount();
        // An index past the end of createAdapter.items gives no bean, so that cell takes one
        // column.
        CreateBean bean = createAdapter.items.size() > index ? (CreateBean) createAdapter.items.get(index) : null;
        // Section headers carry a title and span the full row
        return (bean == null || bean.getTitle() == null) ? 1 : 2;
    }
}
