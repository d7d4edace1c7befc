/*
 * Routes a click by the kind given at construction and casts target to the type that kind expects,
 * so a mismatched pair fails with ClassCastException on click. Kinds 1 to 3 only dismiss or finish
 * their target, and every other kind falls to the reflective default.
 */
package app.cognition.listeners;

import android.view.View;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.common.ui.UpgradeVipTipDialog;
import com.melmeto.melmeto.login.ui.CountryCodeSearchActivity;
import com.facebook.login.DeviceAuthDialog;
import com.umeng.analytics.MobclickAgent;

import app.ui.handlers2.LoginPromoteDialog;

import java.util.HashMap;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind; public final Object target;
    public DispatchingClickListener(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AvailableTimesExhaustedDialog dialog = (AvailableTimesExhaustedDialog) target;
                // The event carries a single module entry and is sent before the dialog is
                // dismissed.
                HashMap map = MapsKt.hashMapOf(TuplesKt.to("module", dialog.moduleName));
                MobclickAgent.onEventObject(AppConfigManager.INSTANCE.getContext(), "viplimite_viplimitepop_ok", map);
                dialog.dismiss();
                break;
            }
            case 1: ((UpgradeVipTipDialog) target).dismiss(); break;
            case 2: ((CountryCodeSearchActivity) target).finish(); break;
            case 3: ((LoginPromoteDialog) target).dismiss(); break;
            // Looks up DeviceAuthDialog's declared no-argument onCancel, makes it accessible and
            // calls it on target. Any reflective failure is rethrown as an unchecked exception.
            default: try { java.lang.reflect.Method cancel = DeviceAuthDialog.class.getDeclaredMethod("onCancel"); cancel.setAccessible(true); cancel.invoke(target); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
        }
    }
}
