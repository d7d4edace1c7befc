/*
 * Routes a payment outcome to the listener stored under an id in a shared static map. For result 1
 * only, it also sends a __finish_payment analytics event with the user id, order number, goods
 * name and amount.
 */
package app.melmeto.tasks;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.PayInfoBean;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes payment results to the listener registered for an id
 * and reports successful payments to analytics.
 */
public final class PaymentNotifier {

    static public final PaymentNotifier INSTANCE = new PaymentNotifier();
    /**
     * Keyed by id string. The analytics step does not depend on this map, so an id with no entry
     * still reports result 1.
     */
    static public final LinkedHashMap listeners;


    static {
        listeners = new LinkedHashMap();
    }


    public final void notifyPayment(String orderId, PayInfoBean payInfo, int i) {
        Intrinsics.checkNotNullParameter(orderId, "id");
        // A missing listener is skipped silently. The listener receives the caller's code
        // unchanged, such as 1, 0 or -1 from DispatchRunnable.
        PaymentListener paymentListenerRef = (PaymentListener) listeners.get(orderId);
        if (paymentListenerRef != null) {
            paymentListenerRef.onPayResult(payInfo, i);
        }
        if (i == 1) {
            AppConfigManager instance = AppConfigManager.instance;
            HashMap map = MapsKt.hashMapOf(TuplesKt.to("userid", instance.getSsaid()));
            map.put("orderid", payInfo.getOrderNo());
            map.put("item", payInfo.getGoodsName());
            map.put("amount", payInfo.getAmount());
            MobclickAgent.onEventObject(instance.getAppContext(), "__finish_payment", map);
        }
    }


    public interface PaymentListener {

        void onPayResult(PayInfoBean payInfoBean, int i);
    }
}
