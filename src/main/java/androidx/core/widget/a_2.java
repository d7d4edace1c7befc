package androidx.core.widget;

import android.content.Context;

import app.melmeto.tasks.PrefsHelper;
import app.subscribe.dialog.RateDialog;

import com.melmeto.melmeto.chat.ui.ChatFragment;
import com.melmeto.melmeto.login.ui.LoginPwdActivity;
import com.melmeto.melmeto.login.ui.ResetPwdActivity;

import listeners.NavigationListener;

/**
 * The app's merged Runnables under this name; kind picks the screen.
 * 2: ChatFragment shows the "rate the app" dialog and counts the showing;
 * 4: LoginPwdActivity and 5: ResetPwdActivity focus the password input and open the keyboard.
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
            case 2: {
                ChatFragment fragment = (ChatFragment) target;
                Context context = fragment.getContext();
                // The fragment may have left the screen during the delay.
                if (context == null || !fragment.isAdded()) {
                    return;
                }
                RateDialog dialog = new RateDialog(context);
                dialog.ratingListener = new NavigationListener(fragment, dialog);
                PrefsHelper.putInt("SHOW_GRADE_COUNT", PrefsHelper.getInt2("SHOW_GRADE_COUNT", 0) + 1);
                dialog.show();
                break;
            }
            case 4: {
                LoginPwdActivity activity = (LoginPwdActivity) target;
                activity.showSoftInput(activity.getBinding().etPwd);
                break;
            }
            default: {
                ResetPwdActivity activity = (ResetPwdActivity) target;
                activity.showSoftInput(activity.getBinding().etPwd);
            }
        }
    }
}
