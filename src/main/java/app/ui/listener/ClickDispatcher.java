/*
 * Serves as one click listener for several screens: kind selects a branch and target is cast to
 * that branch's owner type. Most branches log an analytics event and then open a screen, forward
 * to a dialog listener or dismiss a dialog. The last branch replays a Facebook button's tap: it
 * reads the button's private fields by reflection, logs the tap event name when logging is enabled
 * and forwards the click to the button's own listener.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.common.ui.AvailableTimesExhaustedDialog;
import com.melmeto.melmeto.common.ui.SubscribeActivity;
import com.melmeto.melmeto.common.ui.SubscribePromoteDialog;
import com.melmeto.melmeto.create.adapter.NoteAdapter;
import com.melmeto.melmeto.create.ui.CreateNoteActivity;
import com.melmeto.melmeto.web.BridgeWebActivity;
import com.facebook.FacebookButtonBase;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

import app.sdk.FlagStore;
import app.ui.MultiPlatformDialog;
import app.ui.VipDialog;
import app.util.EventLogger;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ClickDispatcher implements View.OnClickListener {
    // kind picks the click handling; target is the owner it runs on
    public final int kind;
    /**
     * Its runtime type must match the branch chosen by kind, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Argument order is target first and kind second, the reverse of the field order.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                PopupController owner = (PopupController) this.target;
                // Modes 3 and 1 both call applyMode, and any other mode makes the click do
                // nothing.
                int mode = owner.mode;
                if (mode == 3) {
                    owner.applyMode();
                    return;
                } else if (mode == 1) {
                    owner.applyMode();
                    return;
                } else {
                    return;
                }
            case 1:
                AvailableTimesExhaustedDialog owner2 = (AvailableTimesExhaustedDialog) this.target;
                // The dialog's tag is sent as the module attribute, so the event records where the
                // limit dialog was shown.
                MobclickAgent.onEventObject(AppConfigManager.companion.getAppContext(), "viplimite_viplimitepop_ok", MapsKt.hashMapOf(TuplesKt.to("module", owner2.tag)));
                owner2.dismiss();
                return;
            case 2:
                SubscribePromoteDialog owner3 = (SubscribePromoteDialog) this.target;
                // The dialog passes itself, so the listener can decide whether to dismiss it.
                owner3.listener.onLeftClick(owner3);
                return;
            case 3:
                NoteAdapter.ViewHolder owner4 = (NoteAdapter.ViewHolder) this.target;
                MobclickAgent.onEvent(AppConfigManager.companion.getAppContext(), "ainote_creat_ainote");
                // The context comes from the row's root view, so the note screen starts from
                // whatever context inflated that row.
                Context noteContext = owner4.binding.getRoot().getContext();
                noteContext.startActivity(new Intent(noteContext, CreateNoteActivity.class));
                return;
            case 4:
                VipDialog owner5 = (VipDialog) this.target;
                MobclickAgent.onEvent(AppConfigManager.companion.getAppContext(), "appdownload_homepop_go");
                BridgeWebActivity.Companion companion2 = BridgeWebActivity.Companion;
                Context context = owner5.getContext();
                // Clicks on this banner open the activity's link in the web screen, and the dialog
                // stays open.
                companion2.start(context, owner5.activityBean.getActivity_link());
                return;
            case 5:
                MultiPlatformDialog owner6 = (MultiPlatformDialog) this.target;
                MobclickAgent.onEvent(AppConfigManager.companion.getAppContext(), "threeterminal_threeterminalpop_upgrade");
                SubscribeActivity.Companion launcher = SubscribeActivity.launcher;
                Context context2 = owner6.getContext();
                // The text is a source label passed to the subscribe screen together with the flag
                // false.
                launcher.start(context2, "点击三端通用提示中【升级VIP】入口", false);
                // The dialog is dismissed only after the subscribe screen has been started.
                owner6.dismiss();
                return;
            default:
                // The default branch covers kind 6 and any kind outside 0 to 5.
                FacebookButtonBase owner7 = (FacebookButtonBase) this.target;
                Context context3 = owner7.getContext();
                EventLogger eventLogger = new EventLogger(context3, null);
                String str = (String) facebookField(owner7, "analyticsButtonTappedEventName");
                // The flag only gates the event log, and the click below is forwarded either way.
                if (FlagStore.isLoggingEnabled()) {
                    eventLogger.logEvent(str, null);
                }

                // The internal listener takes precedence, and the external one runs only when the
                // internal one is null, so at most one of them gets the click.
                View.OnClickListener onClickListener = (View.OnClickListener) facebookField(owner7, "internalOnClickListener");
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                } else {
                    View.OnClickListener fallbackListener = (View.OnClickListener) facebookField(owner7, "externalOnClickListener");
                    if (fallbackListener != null) {
                        fallbackListener.onClick(v);
                    }
                }
                return;
        }
    }

    /** FacebookButtonBase keeps these in private fields, and no public member reads them. */
    private static Object facebookField(FacebookButtonBase button, String name) {
        // getDeclaredField only finds fields declared on FacebookButtonBase itself, and a missing
        // or unreadable field becomes an IllegalStateException that escapes onClick.
        try {
            Field field = FacebookButtonBase.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(button);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
