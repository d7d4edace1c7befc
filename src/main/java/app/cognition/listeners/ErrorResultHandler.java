/*
 * Ends the message screen with an error. invoke receives the error text, puts it in the result
 * Intent under "errorMsg", sets result code 1000 and finishes the activity, so the caller reads
 * the text from that extra.
 */
package app.cognition.listeners;

import android.content.Intent;

import com.melmeto.melmeto.cognition.ui.CognitionMessageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorResultHandler extends Lambda implements Function1 {
    public final CognitionMessageActivity activity;

    public ErrorResultHandler(CognitionMessageActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override public final Object invoke(Object v) {
        String errorMsg = (String)v;
        Intent intent = new Intent();
        intent.putExtra("errorMsg", errorMsg);
        activity.setResult(1000, intent);
        activity.finish();

        return Unit.INSTANCE;
    }
}
