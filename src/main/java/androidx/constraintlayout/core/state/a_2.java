package androidx.constraintlayout.core.state;

import android.view.View;

import com.melmeto.melmeto.common.ui.SimpleMsgDialog;

/**
 * The app's merged dialog actions under this name: each shared instance closes the dialog it is
 * pressed in (k, l: CognitionFragment notices; m: UserInfoActivity log-out cancel; n: subscribe
 * notices).
 */
public final class a_2 implements SimpleMsgDialog.OnActionListener {
    public static final a_2 k = new a_2(0);
    public static final a_2 l = new a_2(1);
    public static final a_2 m = new a_2(2);
    public static final a_2 n = new a_2(3);
    /** Facebook's error-report feature callback: once enabled, ErrorReportHandler starts. */
    public static final com.facebook.internal.FeatureManager.Callback s = enabled -> {
        if (enabled) {
            com.facebook.internal.instrument.errorreport.ErrorReportHandler.enable();
        }
    };
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAction(SimpleMsgDialog dialog, View view) {
        dialog.dismiss();
    }
}
