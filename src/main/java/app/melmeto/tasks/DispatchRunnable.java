package app.melmeto.tasks;

import com.melmeto.melmeto.bean.PayInfoBean;
import com.melmeto.melmeto.bean.PayResultBean;

import java.util.Map;

// Runs a posted task chosen by kind: 0 hands the Alipay result to PaymentNotifier
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:

                // Alipay SDK handler -> PaymentNotifier
                Map payResultMap = (Map) this.first; // result map
                Object orderRef = this.second;
                PayInfoBean detail = (PayInfoBean) this.third;
                w.a_2.Y(orderRef, "$obj");
                w.a_2.Y(detail, "$payInfo");

                // Alipay
                String resultStatus = new PayResultBean(payResultMap).getResultStatus();
                switch (resultStatus) {
                    case "9000":
                        PaymentNotifier.INSTANCE.notifyPayment(String.valueOf(orderRef.hashCode()),
                                detail,
                                1);
                        return;
                    case "8000":
                        PaymentNotifier.INSTANCE.notifyPayment(String.valueOf(orderRef.hashCode()),
                                detail,
                                1);
                        return;
                    case "6001":
                        PaymentNotifier.INSTANCE.notifyPayment(String.valueOf(orderRef.hashCode()),
                                detail,
                                0);
                        return;
                    case "6004":
                        PaymentNotifier.INSTANCE.notifyPayment(String.valueOf(orderRef.hashCode()),
                                detail,
                                1);
                        return;
                    default:
                        PaymentNotifier.INSTANCE.notifyPayment(String.valueOf(orderRef.hashCode()),
                                detail,
                                -1);
                        return;
                }
            default:
                return;
        }
    }
}
