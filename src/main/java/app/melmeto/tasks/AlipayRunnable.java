/*
 * Runs one of two posted jobs chosen by kind, reading its four untyped fields as that job's
 * arguments. Kind 0 runs an Alipay payment from an activity, an order string, a callback object
 * and a PayInfoBean. It then hands the result map to DispatchRunnable kind 0 on the main looper.
 * Any other kind passes a purchase result and its info to a PurchaseCoordinator, along with the
 * request's type and value.
 */
package app.melmeto.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.melmeto.melmeto.bean.PayInfoBean;

import kotlin.jvm.internal.Intrinsics;
import m6.PurchaseCoordinator;
import m6.PurchaseInfo;
import m6.PurchaseResult;

import java.util.Map;

public final class AlipayRunnable implements Runnable {

    /**
     * Selects the branch in run: 0 is the Alipay payment and every other value is the coordinator
     * callback. The casts in run fail with ClassCastException if the fields don't match the chosen
     * kind.
     */
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public AlipayRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final Activity activity = (Activity) this.first;
                String orderStr = (String) this.second;
                final Object callbackRef = (Object) this.third;
                final PayInfoBean detail = (PayInfoBean) this.fourth;

                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(orderStr, "$orderInfo");
                Intrinsics.checkNotNullParameter(callbackRef, "$obj");
                Intrinsics.checkNotNullParameter(detail, "$payInfo");

                // Alipay
                final PayTask alipayTask = new PayTask(activity);
                // payV2 returns only after the payment flow ends, so the thread running this job
                // waits here until then.
                final Map alipayResult = alipayTask.payV2(orderStr, true);


                Handler mainHandler = new Handler(Looper.getMainLooper());
                // The callback object and payInfo reach the main thread unchanged. There, the
                // object's hashCode selects the PaymentNotifier listener.
                mainHandler.post(new DispatchRunnable(alipayResult, callbackRef, detail, 0));

                return;
            default:
                PurchaseCoordinator.Request request = (PurchaseCoordinator.Request) this.first;
                PurchaseCoordinator coordinator = (PurchaseCoordinator) this.second;
                PurchaseResult result = (PurchaseResult) this.third;
                PurchaseInfo purchaseInfo = (PurchaseInfo) this.fourth;

                coordinator.handleResult(request.type, request.value, result, purchaseInfo);
                return;
        }
    }
}
