package listener;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.melmeto.melmeto.common.adapter.SubscribeAdapter;

/**
 * Once the plan list has its width, gives each plan card a third of it (three plans side by side)
 * and stops listening.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final RecyclerView recyclerView;
    private final SubscribeAdapter adapter;

    public GlobalLayoutListener(RecyclerView recyclerView, SubscribeAdapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public void onGlobalLayout() {
        int width = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        if (width <= 0) {
            return;
        }
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        adapter.setItemWidth(width / 3);
        adapter.notifyDataSetChanged();
    }
}
