/*
 * Shows a fixed-width dialog saying the user's available uses are exhausted, with content picked
 * by membership kind from UserManager.INSTANCE. The binding is inflated lazily on its first use in
 * the constructor, and getBinding() returns that same layout afterwards. startCountdown() draws
 * the time left until the next refresh and re-posts itself on tvRefreshTime every 500 ms, so one
 * call keeps it ticking.
 */
package com.melmeto.melmeto.common.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import clock.TimeProvider;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.databinding.DialogAvailableTimesExhaustedBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;

import dialog.BaseDialog;

import app.melmeto.tasks.UserManager;

import app.network.ErrorUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AvailableTimesExhaustedDialog extends BaseDialog {

    public final String tag;
    public final Lazy binding = LazyKt.lazy(() -> DialogAvailableTimesExhaustedBinding.inflate(getLayoutInflater()));

    public AvailableTimesExhaustedDialog(@NonNull Context ctx, int availableTimes, String tag) {
        super(ctx);

        this.tag = tag;
        setContentView(getBinding().getRoot());

        final Window window = getWindow();
        if (window != null) {
            // Width comes from ErrorUtils.toPx(ctx, 305) and height wraps the content; getWindow()
            // can return null, hence the guard.
            window.setLayout(ErrorUtils.toPx(ctx, 305), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        final UserManager instance = UserManager.INSTANCE;
        // Paid membership is tested first, so a user who is both paid and invite gets the paid
        // layout, with refresh time and OK shown and cancel and upgrade hidden; a user who is
        // neither keeps the layout's own text and visibilities.
        if (instance.isPaidVip()) {
            getBinding().tvMsg.setText(getContext().getString(R.string.available_times_exhausted_content, availableTimes));
            getBinding().tvRefreshTime.setVisibility(View.VISIBLE);
            getBinding().tvOk.setVisibility(View.VISIBLE);
            getBinding().tvCancel.setVisibility(View.GONE);
            getBinding().tvUpgrade.setVisibility(View.GONE);
        } else if (instance.isInviteVip()) { // 邀请用户
            getBinding().tvMsg.setText(getContext().getString(R.string.available_times_exhausted_free_vip_content, availableTimes));
            getBinding().tvRefreshTime.setVisibility(View.GONE);
            getBinding().tvOk.setVisibility(View.GONE);
            getBinding().tvCancel.setVisibility(View.VISIBLE);
            getBinding().tvUpgrade.setVisibility(View.VISIBLE);
        }
        startCountdown();

        getBinding().tvOk.setOnClickListener(new DebouncedClickListener(new app.ui.listener.ClickDispatcher(this, 1)));
        getBinding().tvCancel.setOnClickListener(new DebouncedClickListener(new app.subscribe.dialog.ClickDispatcher(this, 0)));
        // On CN builds the upgrade button opens the pay dialog, and otherwise the subscribe
        // dialog; both receive this dialog's tag.
        getBinding().tvUpgrade.setOnClickListener(new DebouncedClickListener(v -> {
            if (ErrorUtils.isCNBuild()) {
                BottomDialogFactory.showPayDialog(getContext(), true, tag, 0);
            } else {
                BottomSubscribeDialogFactory.showOutSubscribeDialog(getContext(), true, tag, 0);
            }
        }));
    }

    public void startCountdown() {
        long refreshTime = UserManager.INSTANCE.getNextRefreshTime();
        // Milliseconds until the refresh: 3,725,000 ms gives 1 h, 2 min and 5 s, shown as
        // "01:02:05"; hours don't wrap at 24 and %02d only pads, so 100 hours prints "100".
        long l = refreshTime - TimeProvider.currentTimeMillis();
        final long hour = l / 1000 / 60 / 60;
        final String hourStr = String.format("%02d", hour);
        final long min = l / 1000 / 60 % 60;
        final String minStr = String.format("%02d", min);
        final long sec = l / 1000 % 60;
        final String secStr = String.format("%02d", sec);
        String text = getContext().getString(R.string.available_times_exhausted_refresh_time,
                hourStr + ":" + minStr + ":" + secStr);
        getBinding().tvRefreshTime.setText(text);

        getBinding().tvRefreshTime.postDelayed(AvailableTimesExhaustedDialog.this::startCountdown, 500);
    }

    @NonNull
    public DialogAvailableTimesExhaustedBinding getBinding() {
        return (DialogAvailableTimesExhaustedBinding) binding.getValue();
    }
}
