package listeners;

import androidx.recyclerview.widget.DiffUtil;

import com.melmeto.melmeto.bean.VoiceMessageBean;
import com.melmeto.melmeto.cognition.adapter.VoiceMessageAdapter;
import com.melmeto.melmeto.cognition.ui.VoiceMessageActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Puts the loaded voice history into the list: copies of the rows are diffed against what the
 * adapter shows, the empty view shows when there is nothing, and the list scrolls to the newest.
 */
public final class MessagesListener implements Function1<Object, Unit> {
    public final VoiceMessageActivity activity;

    public MessagesListener(VoiceMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        List<VoiceMessageBean> messages = (List<VoiceMessageBean>) value;
        ArrayList<VoiceMessageBean> copies = new ArrayList<>();
        if (messages != null) {
            for (VoiceMessageBean bean : messages) {
                copies.add(bean.copy());
            }
        }
        VoiceMessageAdapter adapter = activity.adapter;
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new VoiceMessageAdapter.DiffCallback(adapter.items, copies));
        adapter.items.clear();
        adapter.items.addAll(copies);
        result.dispatchUpdatesTo(adapter);
        activity.getBinding().layoutEmpty.setVisibility(copies.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        if (!copies.isEmpty()) {
            activity.getBinding().recyclerView.scrollToPosition(copies.size() - 1);
        }
        return Unit.INSTANCE;
    }
}
