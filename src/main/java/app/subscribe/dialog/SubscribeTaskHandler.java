/*
 * Serves as one callback for several listeners, each method casting target and argument to the
 * types it needs. onFileReady stores a downloaded file on its holder and signals it, execute
 * either loads a request from a session store or reports error entries, and invoke forwards a
 * selection or state change chosen by kind. onResult logs analytics before starting Google Pay, or
 * hands any other payment type to the activity's startPurchase.
 */
package app.subscribe.dialog;

import android.content.Context;
import android.os.Bundle;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.PaymentPlanBean;
import com.melmeto.melmeto.common.ui.SubscribeActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.melmeto.tasks.UserManager;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import n5.PeriodBinder;
import n5.PeriodInfo;

import callback.ResultCallback;

public final class SubscribeTaskHandler implements ResultCallback<Integer>, x3.Loader.Listener, c4.Task.Listener, k5.Holder.Listener, b7.Dispatcher.Listener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SubscribeTaskHandler(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onFileReady(File file) {
        d4.Downloader.Slave slave = (d4.Downloader.Slave) this.target;
        d4.Source source = (d4.Source) this.argument;
        // source and file are set before onReady runs, so the callback can read both; with no
        // onReady set, the file is only stored.
        slave.source = source;
        slave.file = file;
        Runnable runnable = slave.onReady;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final Object execute() {
        // kind 3 loads the request through the session's store and returns it; any other kind
        // reports errors and returns null.
        switch (this.kind) {
            default:
                i5.Session session = (i5.Session) this.target;
                Map map = (Map) this.argument;
                // A null session fails here with a NullPointerException before any entry is
                // reported.
                Objects.requireNonNull(session);
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Each entry yields one report, with its key as the name and its Integer value
                    // as the first argument, e.g. {"a"=2} reports 2 for "a".
                    session.errors.report(((Integer) entry.getValue()).intValue(), f5.EventDrop.ErrorCode.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
            case 3:
                i5.Session session2 = (i5.Session) this.target;
                c5.Request request = (c5.Request) this.argument;
                return session2.store.load(request);
        }
    }

    @Override
    public final void invoke(Object obj) {
        // 5 passes the binder's groupInfo and the period to onSelectionChanged; 6 and 7 map to
        // onStart and onStop, and any other kind to onRetry.
        switch (this.kind) {
            case 5:
                ((PeriodInfo.Builder) obj).onSelectionChanged(((PeriodBinder) this.target).groupInfo, (y6.Period) this.argument);
                return;
            case 6:
                ((o5.StateListener) obj).onStart();
                return;
            case 7:
                ((o5.StateListener) obj).onStop();
                return;
            default:
                ((o5.StateListener) obj).onRetry();
                return;
        }
    }

    @Override
    public final void onResult(Integer obj) {
        SubscribeActivity subscribeActivity = (SubscribeActivity) this.target;
        PaymentPlanBean paymentPlanBean = (PaymentPlanBean) this.argument;
        int intValue = ((Integer) obj).intValue();
        if (intValue == 0) {
            // The event depends on how the screen opened: an auto-opened screen logs
            // startbuy_buy_buy under a type key, otherwise paid VIP users log buy_buy_buyagain and
            // others buy_buy_buy, both under a subscribe key.
            if (!subscribeActivity.isAutoOpen()) {
                if (UserManager.INSTANCE.isPaidVip()) {
                    HashMap params = MapsKt.hashMapOf(TuplesKt.to("subscribe", paymentPlanBean.getStatistics()));
                    MobclickAgent.onEventObject(AppConfigManager.INSTANCE.getAppContext(), "buy_buy_buyagain", params);
                } else {
                    HashMap params = MapsKt.hashMapOf(TuplesKt.to("subscribe", paymentPlanBean.getStatistics()));
                    MobclickAgent.onEventObject(AppConfigManager.INSTANCE.getAppContext(), "buy_buy_buy", params);
                }
            } else {
                HashMap params = MapsKt.hashMapOf(TuplesKt.to("type", paymentPlanBean.getStatistics()));
                MobclickAgent.onEventObject(AppConfigManager.INSTANCE.getAppContext(), "startbuy_buy_buy", params);
            }
            Context appContext = AppConfigManager.INSTANCE.getAppContext();
            // No checkout event where the Facebook SDK was not initialised (no app id in this build).
            com.facebook.appevents.AppEventsLogger eventLogger = com.facebook.FacebookSdk.isInitialized() ? com.facebook.appevents.AppEventsLogger.newLogger(appContext) : null;
            // The price goes through its string form; a null parse result sends 0.0 as the
            // checkout value.
            Double price = ob.NumberUtils.parseDouble(String.valueOf(paymentPlanBean.getPrice()));
            double doubleValue = price != null ? price.doubleValue() : 0.0;
            Bundle bundle = new Bundle();
            bundle.putString("fb_content", paymentPlanBean.getStatistics());
            bundle.putString("fb_currency", "USD");
            if (eventLogger != null) eventLogger.logEvent("fb_mobile_initiated_checkout", doubleValue, bundle);
            subscribeActivity.getViewModel().googlePay(paymentPlanBean);
            return;
        }
        // Any type other than 0 skips all analytics and goes straight to startPurchase.
        subscribeActivity.startPurchase(paymentPlanBean);
    }
}
