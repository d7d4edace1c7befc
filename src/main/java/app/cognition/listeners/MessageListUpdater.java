/*
 * Applies a new message list to the adapter. It copies each bean, diffs the copies against the
 * adapter's current items, swaps them in and dispatches the changes. It then scrolls to the newest
 * message if the list was at its bottom.
 */
package app.cognition.listeners;

import androidx.recyclerview.widget.DiffUtil;

import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.bean.CognitionMessageBean;
import com.melmeto.melmeto.cognition.adapter.CognitionMessageAdapter;
import com.melmeto.melmeto.cognition.ui.CognitionMessageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageListUpdater extends Lambda implements Function1 {
    public final CognitionMessageActivity activity;

    public MessageListUpdater(CognitionMessageActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override public final Object invoke(Object v) {
        BaseAdapter adapter = activity.adapter;
        List<CognitionMessageBean> newData = (List<CognitionMessageBean>) v;
        Objects.requireNonNull(adapter);
        ArrayList<CognitionMessageBean> clonedData = new ArrayList<>();
        for (CognitionMessageBean bean : newData) {
            // The adapter keeps copy() results, not the emitted beans, so the next diff compares
            // against this snapshot.
            clonedData.add(bean.copy());
        }

        // Move detection is off, so a reordered item is reported as a removal plus an insertion.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new CognitionMessageAdapter.DiffCallback(adapter.items, clonedData), false);
        Intrinsics.checkNotNullExpressionValue(result, "calculateDiff(DiffCallba…ta, cloneNewData), false)");
        // Items must be replaced before dispatching, because the change notifications make the
        // adapter bind rows from items.
        adapter.items = clonedData;
        result.dispatchUpdatesTo(adapter);
        // Follow new messages only when the list is already at the bottom
        if (!activity.getBinding().recyclerView.canScrollVertically(1)) {
            activity.scrollToBottom();
        }
        return Unit.INSTANCE;
    }
}
