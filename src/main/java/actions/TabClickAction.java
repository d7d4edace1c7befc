/*
 * Records a tapped tab as the adapter's selected position, redraws the whole list, then reports
 * that position to the adapter's item listener if one is set.
 */
package actions;

import android.view.View;

import com.melmeto.melmeto.main.adapter.MainTabAdapter;

/**
 * Click on a tab of the main tab strip (kind 6): highlights the tab and tells the listener.
 */
public final class TabClickAction implements View.OnClickListener {
    private final MainTabAdapter adapter;
    private final MainTabAdapter.ViewHolder holder;
    private final int kind;

    public TabClickAction(MainTabAdapter adapter, MainTabAdapter.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Instances built with any other kind ignore clicks.
        if (kind != 6) {
            return;
        }
        Integer pos = adapter.getValidPosition(holder);
        // A null position leaves the selection and the listener untouched.
        if (pos == null) {
            return;
        }
        // The selection is stored before the listener runs, so the listener already sees the new
        // selectedPosition.
        adapter.selectedPosition = pos;
        adapter.notifyDataSetChanged();
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(pos);
        }
    }
}
