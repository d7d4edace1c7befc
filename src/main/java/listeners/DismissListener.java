package listeners;

import android.content.DialogInterface;

import com.melmeto.melmeto.cognition.ui.VoiceActivity;

/**
 * The voice screen cannot go on once its blocking dialog (no uses left, no record permission) is
 * closed: the screen closes too.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final VoiceActivity activity;

    public DismissListener(VoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
