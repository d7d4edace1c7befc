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
        // Every item click refreshes the price tip; the clicked position is not used.
        this.activity.updatePriceTip();
    }
}
