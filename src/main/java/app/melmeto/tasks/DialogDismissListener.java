/*
 * On each dialog dismissal, launches a coroutine in GlobalScope that calls
 * CompleteInviteCoroutine.completeInvite with the type given at construction. The coroutine is not
 * tied to the dialog, so it outlives it.
 */
package app.melmeto.tasks;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int type;

    public DialogDismissListener(int i) {
        this.type = i;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CompleteInviteCoroutine.INSTANCE.completeInvite(this.type, (Continuation<? super Unit>) cont));
    }
}
