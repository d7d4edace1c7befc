/*
 * Promotional dialog that counts down from five seconds and then dismisses itself. The constructor
 * records the start time, sets a lazily bound layout as its content, sizes the window to 305 dp
 * wide, and posts a countdown task on the root view that reschedules itself every 500 ms until the
 * time runs out. Clicks on the action button go to a DispatchingClickListener.
 */
package app.ui.handlers2;

import android.content.Context;
import android.os.SystemClock;
import android.view.Window;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.databinding.DialogLoginPromoteBinding;

import app.cognition.listeners.DispatchingClickListener;
import app.network.ErrorUtils;
import kotlin.jvm.functions.Function0;
import runtime.KotlinUtils;
import kotlin.jvm.internal.Lambda;
import dialog.BaseDialog;
import lazy.LazyHolder;
import kotlin.jvm.internal.Intrinsics;

public final class LoginPromoteDialog extends BaseDialog {
    public final LazyHolder binding;
    /**
     * elapsedRealtime is monotonic, so changing the wall clock cannot stretch or cut the
     * countdown.
     */
    public final long startTime;
    public static final int DEFAULT_STATE = 0;

    public LoginPromoteDialog(final Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");

        final class LoginPromoteBindingFactory extends Lambda implements Function0 {
            public LoginPromoteBindingFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return DialogLoginPromoteBinding.inflate(LoginPromoteDialog.this.getLayoutInflater());
            }
        }

        this.binding = (LazyHolder) KotlinUtils.newLazyHolder(new LoginPromoteBindingFactory());
        this.startTime = SystemClock.elapsedRealtime();

        // Shows the remaining seconds and dismisses the dialog after five seconds
        final class CountdownTask implements Runnable {
            public CountdownTask() {
                // Empty constructor
            }

            @Override
            public void run() {
                long now = SystemClock.elapsedRealtime();
                long remaining = 5L;
                // Integer division truncates the elapsed time to whole seconds: at 2.7 s elapsed,
                // 5 - 2 = 3 is shown; at 5.0 s, 5 - 5 = 0 and the dialog dismisses.
                remaining -= (now - LoginPromoteDialog.this.startTime) / 1000L;
                if (remaining <= 0L) {
                    LoginPromoteDialog.this.dismiss();
                } else {
                    LoginPromoteDialog.this.getBinding().countdownText.setText(context.getString(R.string.login_promote_dialog_countdown, new Object[]{remaining}));
                    // Polling every 500 ms shows each new second within half a second; the chain
                    // ends only when the dismiss branch skips the re-post.
                    LoginPromoteDialog.this.getBinding().root.postDelayed(this, 500L);
                }
            }
        }

        CountdownTask countdownTask = new CountdownTask();
        this.setContentView(this.getBinding().root);
        Window window = this.getWindow();
        if (window != null) {
            window.setLayout(ErrorUtils.dpToPx(context, 305), -2);
        }
        this.getBinding().root.post(countdownTask);
        this.getBinding().actionButton.setOnClickListener(new DispatchingClickListener(this, 3));
    }

    public DialogLoginPromoteBinding getBinding() {
        return (DialogLoginPromoteBinding)this.binding.getValue();
    }
}
