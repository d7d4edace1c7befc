package app.subscribe.dialog;

import com.melmeto.melmeto.bean.PaymentPlanBean;
import com.melmeto.melmeto.common.ui.SubscribeActivity;

import callback.ResultCallback;

/**
 * kind only selects what invoke calls. onResult always casts activity and plan, whatever kind is.
 */
public final class PaymentResultHandler implements ResultCallback, b7.Dispatcher.Listener {
    public final int kind;
    public final Object activity;
    public final Object plan;

    public PaymentResultHandler(Object subscribeActivity, Object paymentPlanBean, int i) {
        this.kind = i;
        this.activity = subscribeActivity;
        this.plan = paymentPlanBean;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                ((o5.StateListener) obj).onShow();
                return;
            case 2:
                ((o5.StateListener) obj).onHide();
                return;
            // Any kind other than 1 or 2 cancels and then dismisses, in that order.
            default:
                o5.StateListener stateListener = (o5.StateListener) obj;
                stateListener.onCancel();
                stateListener.onDismiss();
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        SubscribeActivity subscribeActivity = (SubscribeActivity) this.activity;
        PaymentPlanBean paymentPlanBean = (PaymentPlanBean) this.plan;
        int intValue = ((Integer) obj).intValue();
        // Result 0 records the purchase for the plan. Any other value launches the payment flow
        // from the activity instead.
        if (intValue == 0) {
            subscribeActivity.getViewModel().recordPurchase(paymentPlanBean);
            return;
        }
        subscribeActivity.getViewModel().launchPayment(subscribeActivity, paymentPlanBean);
    }
}
