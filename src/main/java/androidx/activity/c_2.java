package androidx.activity;

import app.cognition.listeners.AvailableTimesExhaustedDialog;

import com.melmeto.melmeto.login.ui.ForgetPwdActivity;

/**
 * The app's merged Runnables under this name; kind picks the screen.
 * 3: the quota dialog's countdown tick; 4: ForgetPwdActivity focuses its input and opens the keyboard.
 */
public final class c_2 implements Runnable {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                AvailableTimesExhaustedDialog dialog = (AvailableTimesExhaustedDialog) target;
                // The countdown reschedules itself only while the dialog is on screen.
                if (dialog.isShowing()) {
                    dialog.startCountdown();
                }
                break;
            }
            default: {
                ForgetPwdActivity activity = (ForgetPwdActivity) target;
                activity.showSoftInput(activity.isPhoneMode ? activity.getBinding().etPhone : activity.getBinding().etEmail);
            }
        }
    }
}
