package listeners;

import com.melmeto.melmeto.bean.UserInfoResponse;
import com.melmeto.melmeto.cognition.ui.VoiceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * When the user's voice uses come back (for example after subscribing from the upgrade dialog),
 * closes the upgrade dialog and starts listening again.
 */
public final class UserInfoListener implements Function1<Object, Unit> {
    public final VoiceActivity activity;

    public UserInfoListener(VoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        UserInfoResponse userInfo = (UserInfoResponse) value;
        if (userInfo != null && userInfo.getVoice_free_times() > 0
                && activity.upgradeDialog != null && activity.upgradeDialog.isShowing()) {
            activity.upgradeDialog.dismiss();
            activity.upgradeDialog = null;
            activity.getViewModel().resetState();
        }
        return Unit.INSTANCE;
    }
}
