package app.melmeto.tasks;

import android.content.DialogInterface;

import pb.t0_2;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int type;

    public DialogDismissListener(int i) {
        this.type = i;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        w.b_2.y(t0_2.a, null, new CompleteInviteCoroutine(this.type, null), 3);
    }
}
