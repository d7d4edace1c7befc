/*
 * Pairs a list adapter with the ItemTouchHelper that drags its rows. It also declares queries for
 * whether a position may be dragged and which movement flags a row gets.
 */
package app.ui.listener;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ItemDragHolder {
    public BaseQuickAdapter<?, ?> adapter;
    public ItemTouchHelper itemTouchHelper;

    public final boolean isPositionDraggable(int position) {
        throw null;
    }

    public final int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        throw null;
    }
}
