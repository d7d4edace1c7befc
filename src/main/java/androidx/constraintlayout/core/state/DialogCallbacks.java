package androidx.constraintlayout.core.state;

import com.melmeto.melmeto.common.ui.SimpleMsgDialog;

/** Shared dialog actions: cancelAction closes the dialog it is pressed in. */
public final class DialogCallbacks {
    public static final SimpleMsgDialog.OnActionListener cancelAction = (dialog, view) -> dialog.dismiss();

    private DialogCallbacks() {
    }
}
