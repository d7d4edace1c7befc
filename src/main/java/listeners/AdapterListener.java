package listeners;

import android.graphics.Rect;

import com.bianxie.bianxie.R;
import com.blankj.utilcode.util.ClipboardUtils;
import com.melmeto.melmeto.bean.VoiceMessageBean;
import com.melmeto.melmeto.cognition.adapter.VoiceMessageAdapter;
import com.melmeto.melmeto.cognition.ui.VoiceMessageActivity;
import com.melmeto.melmeto.cognition.viewmodel.VoiceMessageViewModel;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.db.VoiceDbProvider;

import dao.VoiceTask;

import kotlin.Unit;

/**
 * Text selection in the voice history: selection stays inside the list, copied text goes to the
 * clipboard with a toast; Delete and Clear remove the row or all rows from the list and the store,
 * as the chat history does.
 */
public final class AdapterListener implements VoiceMessageAdapter.SelectListener {
    public final VoiceMessageActivity activity;

    public AdapterListener(VoiceMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Rect getSelectionBounds() {
        Rect rect = new Rect();
        activity.getBinding().recyclerView.getGlobalVisibleRect(rect);
        return rect;
    }

    @Override
    public boolean isSelectionEnabled() {
        return true;
    }

    @Override
    public void onTextCopied(String text) {
        ClipboardUtils.copyText(text);
        activity.showToast(activity.getString(R.string.copy_successfully));
    }

    @Override
    public void onSelectionDismissed() {
    }

    @Override
    public void onMenuAction(int position) {
        // The adapter shows copies; the view model's row is the one equal to it (same id).
        VoiceMessageBean message = activity.adapter.items.get(position);
        VoiceMessageViewModel model = activity.getViewModel();
        model.messages.remove(message);
        VoiceDbProvider.runInBackground(() -> {
            VoiceDbProvider.getVoiceDao().delete(message);
            return Unit.INSTANCE;
        }, null);
        model.messagesLive.setValue(model.messages);
    }

    @Override
    public void onClearAction() {
        SimpleMsgDialog dialog = new SimpleMsgDialog(activity);
        dialog.setMessage(activity.getString(R.string.confirm_clear_message_tip));
        SimpleMsgDialog.withConfirm(dialog, (shown, view) -> {
            VoiceDbProvider.runInBackground(VoiceTask.INSTANCE, null);
            VoiceMessageViewModel model = activity.getViewModel();
            model.messages.clear();
            model.messagesLive.setValue(model.messages);
            shown.dismiss();
        });
        dialog.show();
    }
}
