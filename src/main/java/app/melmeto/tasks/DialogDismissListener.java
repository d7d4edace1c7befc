package app.melmeto.tasks;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import pb.t0_2;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int type;

    public DialogDismissListener(int i) {
        this.type = i;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        w.b_2.y(t0_2.a, null, (scope, cont) -> CompleteInviteCoroutine.INSTANCE.completeInvite(this.type, (Continuation<? super Unit>) cont), 3);
    }
}
