/*
 * Shows a fixed-width promotion dialog whose texts come from a PromoteContent and whose date line
 * depends on the first-launch time stored in preferences. Within three days of first launch it
 * shows a static date range from that launch to three days later. After that it shows a countdown
 * to local midnight that re-posts itself every 300 ms. The listener is only stored here, while the
 * buttons are wired to ClickDispatcher and MultiClickListener with this dialog.
 */
package com.melmeto.melmeto.common.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.LanguageEnum;
import com.melmeto.melmeto.bean.SubscribePromoteConfigureBean;
import com.melmeto.melmeto.databinding.DialogSubscribePromoteBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;

import dialog.BaseDialog;

import hb.v_2;

import java.util.Calendar;

import app.melmeto.tasks.PrefsHelper;

import app.subscribe.dialog.MultiClickListener;
import app.ui.listener.ClickDispatcher;

import app.network.ErrorUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SubscribePromoteDialog extends BaseDialog {

    public final PromoteListener listener;
    public final Lazy binding = LazyKt.lazy(() -> DialogSubscribePromoteBinding.inflate(getLayoutInflater()));

    public SubscribePromoteDialog(@NonNull Context context, @NonNull SubscribePromoteConfigureBean.PromoteContent promoteContent, @NonNull PromoteListener promoteListener) {
        super(context);

        this.listener = promoteListener;
        setContentView(getBinding().getRoot());

        final Window window = getWindow();
        if (window != null) {
            window.setLayout(ErrorUtils.toPx(context, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        getBinding().titleText.setText(promoteContent.getTitle());
        getBinding().subtitleText.setText(promoteContent.getSubtitle());
        getBinding().detailsText.setText(promoteContent.getDetails());
        getBinding().leftText.setText(promoteContent.getLeft_btn());
        getBinding().rightText.setText(promoteContent.getRight_btn());

        updateDateText();

        getBinding().leftText.setOnClickListener(new DebouncedClickListener(new ClickDispatcher(this, 2)));
        getBinding().rightText.setOnClickListener(new DebouncedClickListener(new MultiClickListener(this, 1)));
    }

    public void updateDateText() {
        long firstLaunchTime = 0L;
        Long storedTime = PrefsHelper.getLong2("APP_FIRST_LAUNCH_DATE", 0L);
        // A null stored value falls back to 0, which is never within the last three days, so a
        // missing launch date goes straight to the countdown.
        if (storedTime != null) {
            firstLaunchTime = storedTime;
        }
        // 259,200,000 ms is 3 × 24 × 3600 × 1000, which is three days, matching the three days
        // added to the calendar below.
        if (firstLaunchTime > System.currentTimeMillis() - 259200000L) {
            Calendar calendar = v_2.u(firstLaunchTime);
            calendar.add(Calendar.DATE, 3);
            // English uses "MMM.d", and any other language uses the Chinese month/day pattern.
            final String format = AppConfigManager.INSTANCE.getLanguage() == LanguageEnum.EN
                    ? "MMM.d"
                    : "M月dd日";
            final String dateStart = w.b_2.m(format, firstLaunchTime);
            final String dateEnd = w.b_2.m(format, calendar.getTime());
            getBinding().dateText.setText(getContext().getString(R.string.subscribe_promote_date, dateStart, dateEnd));
        } else { // 显示倒计时
            Calendar todayPast = Calendar.getInstance();
            todayPast.set(Calendar.HOUR_OF_DAY, 0);
            todayPast.set(Calendar.MINUTE, 0);
            todayPast.set(Calendar.SECOND, 0);
            todayPast.set(Calendar.MILLISECOND, 0);
            // Midnight of today plus one day is the next local midnight.
            todayPast.add(Calendar.DATE, 1);
            // Despite its name, this holds the seconds until that midnight: at 22:30:15.000 it is
            // 5,385, giving 1 h, 29 min and 45 s.
            long timeSinceMidnight = (todayPast.getTimeInMillis() - System.currentTimeMillis()) / 1000;
            long hoursLeft = timeSinceMidnight / 60 / 60;
            long minutesLeft = timeSinceMidnight / 60 % 60;
            long secondsLeft = timeSinceMidnight % 60;
            getBinding().dateText.setText(getContext().getString(R.string.subscribe_promote_date_countdown, hoursLeft, minutesLeft, secondsLeft));

            // Only the countdown branch re-schedules; the date-range branch draws once.
            getBinding().dateText.postDelayed(SubscribePromoteDialog.this::updateDateText, 300);
        }
    }

    @NonNull
    public DialogSubscribePromoteBinding getBinding() {
        return (DialogSubscribePromoteBinding) binding.getValue();
    }

    public interface PromoteListener {
        void onLeftClick(BaseDialog dialog);

        void onRightClick(BaseDialog dialog);
    }
}
