package app.subscribe.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.PaymentPlanBean;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.common.ui.SubscribeActivity;
import com.melmeto.melmeto.setting.ui.SettingActivity;
import com.umeng.analytics.MobclickAgent;


import java.util.HashMap;



import callback.ResultCallback;

/**
 * Each callback casts target and argument to its own types, so one instance is only valid for the
 * callback it was built for.
 */
public final class BuyButtonHandler implements ResultCallback<Integer>, SimpleMsgDialog.OnActionListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public BuyButtonHandler(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }


    @Override
    public final void onAction(SimpleMsgDialog simpleMsgDialog, View view) {
        SettingActivity settingActivity = (SettingActivity) this.target;
        String str = (String) this.argument;
        Context activityContext = settingActivity.getActivityContext();
        Intent intent = new Intent(activityContext, SubscribeActivity.class);
        intent.putExtra("isAutoOpen", false);
        activityContext.startActivity(intent);
        // overridePendingTransition exists only on Activity, so any other context opens without
        // the slide animation.
        if (activityContext instanceof Activity) {
            Activity activity = (Activity) activityContext;
            activity.overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_none);
        }
        HashMap params = android.support.v4.media.b_2.i("type", str);
        MobclickAgent.onEventObject(AppConfigManager.INSTANCE.getAppContext(), "buy_buy", params);
        simpleMsgDialog.dismiss();
    }


    @Override
    public final void onResult(Integer obj) {
        SubscribeActivity subscribeActivity = (SubscribeActivity) this.target;
        PaymentPlanBean paymentPlanBean = (PaymentPlanBean) this.argument;
        int intValue = ((Integer) obj).intValue();
        // Same rule as the payment handler: 0 records the purchase, any other value launches
        // payment.
        if (intValue == 0) {
            subscribeActivity.getViewModel().googlePay(paymentPlanBean);
            return;
        }
        subscribeActivity.getViewModel().aliPay(subscribeActivity, paymentPlanBean);
    }

}
