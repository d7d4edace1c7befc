package app.subscribe.dialog;

import android.content.Context;
import android.os.Bundle;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.PaymentPlanBean;
import com.melmeto.melmeto.common.ui.SubscribeActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import app.melmeto.tasks.UserManager;


import callback.ResultCallback;

/**
 * target and argument are cast to the types onResult expects, so a mismatched pair throws
 * ClassCastException.
 */
public final class SubscribeTaskHandler implements ResultCallback<Integer> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SubscribeTaskHandler(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }




    @Override
    public final void onResult(Integer obj) {
        SubscribeActivity subscribeActivity = (SubscribeActivity) this.target;
        PaymentPlanBean paymentPlanBean = (PaymentPlanBean) this.argument;
        int intValue = ((Integer) obj).intValue();
        if (intValue == 0) {
            // The event name depends on how the screen was opened. When not auto-opened, paid VIPs
            // log a separate repeat-purchase event.
            if (!subscribeActivity.isAutoOpen()) {
                if (UserManager.INSTANCE.isPaidVip()) {
                    HashMap params = android.support.v4.media.b_2.i("subscribe", paymentPlanBean.getStatistics());
                    MobclickAgent.onEventObject(AppConfigManager.INSTANCE.getAppContext(), "buy_buy_buyagain", params);
                } else {
                    HashMap params = android.support.v4.media.b_2.i("subscribe", paymentPlanBean.getStatistics());
                    MobclickAgent.onEventObject(AppConfigManager.INSTANCE.getAppContext(), "buy_buy_buy", params);
                }
            } else {
                HashMap params = android.support.v4.media.b_2.i("type", paymentPlanBean.getStatistics());
                MobclickAgent.onEventObject(AppConfigManager.INSTANCE.getAppContext(), "startbuy_buy_buy", params);
            }
            Context appContext = AppConfigManager.INSTANCE.getAppContext();
            com.facebook.appevents.AppEventsLogger eventLogger = com.facebook.appevents.AppEventsLogger.newLogger(appContext);
            // A price that fails to parse is reported as 0.0 rather than skipping the checkout
            // event.
            Double price = ob.NumberUtils.parseDouble(String.valueOf(paymentPlanBean.getPrice()));
            double doubleValue = price != null ? price.doubleValue() : 0.0;
            Bundle bundle = new Bundle();
            bundle.putString("fb_content", paymentPlanBean.getStatistics());
            bundle.putString("fb_currency", "USD");
            eventLogger.logEvent("fb_mobile_initiated_checkout", doubleValue, bundle);
            // The purchase is recorded only after both analytics events are sent.
            subscribeActivity.getViewModel().googlePay(paymentPlanBean);
            return;
        }
        subscribeActivity.startPurchase(paymentPlanBean);
    }
}
