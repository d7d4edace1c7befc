package app.subscribe.dialog;

import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.common.ui.SubscribeActivity;

public final class SubscribeItemClickListener implements BaseAdapter.OnItemClickListener {
    public final SubscribeActivity activity;

    public SubscribeItemClickListener(SubscribeActivity subscribeActivity) {
        this.activity = subscribeActivity;
    }

    @Override
    public final void onItemClick(int i) {
        // The tapped plan becomes the chosen one, then the price tip follows it.
        this.activity.getAdapter().setSelectedPosition(i);
        this.activity.getAdapter().notifyDataSetChanged();
        this.activity.updatePriceTip();
    }
}
