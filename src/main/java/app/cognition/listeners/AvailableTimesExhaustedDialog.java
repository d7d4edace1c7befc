/*
 * Builds a fixed-width dialog that shows a message built from the given number and a countdown to
 * the next refresh. The constructor inflates the layout lazily through DialogBindingInflater,
 * fills in the message, and wires the OK button to a debounced DispatchingClickListener of kind 0.
 * It then starts the countdown. startCountdown works the text out from the current time each time
 * it runs.
 */
package app.cognition.listeners;

import android.content.Context;
import android.view.View;
import android.view.Window;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.databinding.DialogCognitionAvailableTimesExhaustedBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;

import app.network.ErrorUtils;
import dialog.BaseDialog;
import app.util.TimeUtils;

import java.util.Calendar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class AvailableTimesExhaustedDialog extends BaseDialog {
    public final String moduleName;
    public final Lazy binding;

    public AvailableTimesExhaustedDialog(Context context, int number) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        moduleName = "认知Ai板块";
        // The layout is not inflated until the first getBinding() call, which happens on the next
        // line through setContentView.
        binding = LazyKt.lazy(new DialogBindingInflater(this));
        setContentView(this.getBinding().getRoot());
        Window window = this.getWindow();
        if (window != null) {
            // Width is 305 dp converted to pixels, and -2 is ViewGroup.LayoutParams.WRAP_CONTENT
            // for the height. With no window, the dialog keeps its default size.
            window.setLayout(ErrorUtils.dpToPx(context, 305), -2);
        }

        this.getBinding().tvMsg.setText(getContext().getString(R.string.cognition_available_times_exhausted_dialog_msg, Integer.valueOf(number)));
        this.getBinding().tvRefreshTime.setVisibility(View.VISIBLE);
        this.getBinding().tvOk.setVisibility(View.VISIBLE);
        // Kind 0 makes the click log an analytics event tagged with moduleName and then dismiss
        // this dialog.
        this.getBinding().tvOk.setOnClickListener(new DebouncedClickListener(new DispatchingClickListener(this, 0)));
        this.startCountdown();
    }

    /** Shows the time left until the next refresh as HH:mm:ss. */
    public final void startCountdown() {
        Calendar calendar = hb.v_2.u(TimeUtils.currentTimeMillis());
        hb.v_2.X(calendar);
        // Field 5 is Calendar.DATE, so the target is one day after the calendar produced by the
        // two helper calls above. The remaining time is that target minus now, in milliseconds.
        calendar.add(5, 1);
        long remaining = calendar.getTimeInMillis() - TimeUtils.currentTimeMillis();
        Object[] hourArgs = new Object[1];
        long secondsPerMinute = 60;
        long millisPerSecond = 1000;
        // Hours are not reduced modulo 24. Example: 3,723,000 ms remaining gives 1 hour and 3723
        // total seconds, so 62 % 60 = 2 minutes and 3 seconds, shown as 01:02:03.
        hourArgs[0] = remaining / secondsPerMinute / secondsPerMinute / millisPerSecond;
        String hour = String.format("%02d", hourArgs);
        Object[] minuteArgs = new Object[1];
        long totalSeconds = remaining / millisPerSecond;
        minuteArgs[0] = totalSeconds / secondsPerMinute % secondsPerMinute;
        String minute = String.format("%02d", minuteArgs);
        String second = String.format("%02d", totalSeconds % secondsPerMinute);
        String text = getContext().getString(R.string.available_times_exhausted_refresh_time, hour + ":" + minute + ":" + second);
        Intrinsics.checkNotNullExpressionValue(text, "context.getString(\n     …hour:$min:$sec\"\n        )");
        getBinding().tvRefreshTime.setText(text);
        // Posts a task built with this dialog to run on the view's thread after 500 ms.
        getBinding().tvRefreshTime.postDelayed(new androidx.activity.c_2(this, 3), 500L);
    }

    public final DialogCognitionAvailableTimesExhaustedBinding getBinding() {
        return (DialogCognitionAvailableTimesExhaustedBinding)binding.getValue();
    }
}
