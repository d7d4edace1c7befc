package listeners;

import android.graphics.Rect;

import com.bianxie.bianxie.R;
import com.blankj.utilcode.util.ClipboardUtils;
import com.melmeto.melmeto.cognition.adapter.VoiceMessageAdapter;
import com.melmeto.melmeto.cognition.ui.VoiceMessageActivity;

/**
 * Text selection in the voice history: selection stays inside the list, copied text goes to the
 * clipboard with a toast.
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
    }
}
