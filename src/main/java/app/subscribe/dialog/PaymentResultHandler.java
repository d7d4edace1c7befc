/*
 * Forwards the payment type picked in PayTypeDialog to the subscribe screen's view model for one
 * plan.
 */
package app.subscribe.dialog;

import com.melmeto.melmeto.bean.PaymentPlanBean;
import com.melmeto.melmeto.common.ui.SubscribeActivity;

import callback.ResultCallback;

/**
 * onResult always casts activity and plan, whatever kind is.
 */
public final class PaymentResultHandler implements ResultCallback<Integer> {
    public final int kind;
    public final Object activity;
    public final Object plan;

    /**
     * Arguments come in the order activity, plan, kind, and both objects must have the types
     * onResult casts to, or it throws ClassCastException when called.
     */
    public PaymentResultHandler(Object subscribeActivity, Object paymentPlanBean, int i) {
        this.kind = i;
        this.activity = subscribeActivity;
        this.plan = paymentPlanBean;
    }


    @Override
    public final void onResult(Integer obj) {
        SubscribeActivity subscribeActivity = (SubscribeActivity) this.activity;
        PaymentPlanBean paymentPlanBean = (PaymentPlanBean) this.plan;
        int intValue = ((Integer) obj).intValue();
        // 0 runs googlePay with the plan alone; any other value runs aliPay, which also takes the
        // activity.
        if (intValue == 0) {
            subscribeActivity.getViewModel().googlePay(paymentPlanBean);
            return;
        }
        subscribeActivity.getViewModel().aliPay(subscribeActivity, paymentPlanBean);
    }
}
