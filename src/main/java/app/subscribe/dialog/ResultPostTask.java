/*
 * A delayed callback for RateDialog: it delivers the stored rating to the dialog's ratingListener
 * when one is set, then clears rated so the dialog accepts taps again.
 */
package app.subscribe.dialog;

import callback.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ResultPostTask implements Runnable {
    public final int position;
    public final RateDialog owner;


    public ResultPostTask(RateDialog rateDialog, int i) {
        this.owner = rateDialog;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RateDialog rateDialog = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(rateDialog, "this$0");
        ResultCallback<Integer> resultCallback = rateDialog.ratingListener;
        if (resultCallback != null) {
            resultCallback.onResult(Integer.valueOf(i));
        }
        rateDialog.rated = false;
    }
}
