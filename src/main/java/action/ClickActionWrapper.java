package action;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melmeto.melmeto.base.BaseAdapter;

/**
 * A row's click handed to its adapter's item listener with the row's current position. kind names
 * the adapter that made it (4: the country-code search list); all kinds act alike.
 */
public final class ClickActionWrapper implements View.OnClickListener {
    public final BaseAdapter<?, ?> adapter;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public ClickActionWrapper(BaseAdapter<?, ?> adapter, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION && adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
