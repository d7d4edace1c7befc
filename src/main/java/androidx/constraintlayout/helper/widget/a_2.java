package androidx.constraintlayout.helper.widget;

import com.melmeto.melmeto.login.ui.RegisterActivity;
import com.melmeto.melmeto.login.ui.RegisterSetPwdActivity;

/**
 * The app's merged Runnables under this name; kind picks the screen.
 * 4: RegisterActivity focuses the phone or email input and opens the keyboard;
 * 5: RegisterSetPwdActivity focuses the password input. Kind 2 (VoiceActivity's stateHelper) is
 * held but never run.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                RegisterActivity activity = (RegisterActivity) target;
                activity.showSoftInput(activity.isPhoneMode ? activity.getBinding().etPhone : activity.getBinding().etEmail);
                break;
            }
            case 5: {
                RegisterSetPwdActivity activity = (RegisterSetPwdActivity) target;
                activity.showSoftInput(activity.getBinding().etPwd);
                break;
            }
            default:
                break;
        }
    }
}
