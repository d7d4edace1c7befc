/*
 * One object that serves seven callback interfaces, each method casting the single target field to
 * the type that callback needs. Only onAction looks at kind, choosing between opening the app's
 * system settings and opening a homepage link; the other callbacks ignore it. The creator must
 * supply a target matching whichever interface the object is registered under, since a mismatch
 * surfaces as a ClassCastException when the callback fires.
 */
package listeners;

import app.network.ApiUrls;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.cognition.ui.VoiceActivity;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.setting.ui.SettingActivity;
import com.google.android.material.navigation.NavigationBarView;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;



import java.util.Objects;

import player.PlayerCore;
import player.PlayerImpl;

import runtime.Checks;

import store.SqlEventStore;
import store.StoreOperation;


import work.WorkQueue;

public final class MultiTargetListener implements NavigationBarView.OnItemSelectedListener, SimpleMsgDialog.OnActionListener, WorkQueue.Task, SynchronizationGuard.CriticalSection, SqlEventStore.CursorFunction, PlayerCore.Callback, ListenerSet.Event {
    public final int kind;
    public final Object target;

    public MultiTargetListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object execute() {
        // Runs the wrapped store operation and hands back whatever it produces.
        return ((StoreOperation) target).perform();
    }

    @Override
    public final Object apply(Object event) {
        SqlEventStore me = (SqlEventStore) target;
        Cursor cursor = (Cursor) event;
        Encoding ClassName = SqlEventStore.DEFAULT_FORMAT;
        // A null target fails here, before any cursor row is read.
        Objects.requireNonNull(me);
        // Each row is read as column 0 an int and column 1 a string; for example a row (7, "x")
        // records one drop for 7 with "x" and reason MAX_RETRIES_REACHED.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            me.recordDropped(i, LogEventDropped.Reason.MAX_RETRIES_REACHED, string);
        }
        // The result carries nothing; the work is the recordDropped side effect per row.
        return null;
    }

    @Override
    public final void invoke(Object event) {
        // Each listener is told the current state of the player the handle belongs to.
        PlayerImpl.Handle handle = (PlayerImpl.Handle) target;
        ((Player.Listener) event).onPlaybackStateChanged(handle.this$0.currentState);
    }

    @Override
    public final void onAction(SimpleMsgDialog dialog, View view) {
        // Kind 1 expects a VoiceActivity; every other value expects a SettingActivity.
        switch (kind) {
            case 1:
                VoiceActivity this_VoiceActivity = (VoiceActivity) target;
                Checks.checkNotNullParameter(this_VoiceActivity, "this$0");
                Checks.checkNotNullParameter(view, "view");
                AppConfigManager.INSTANCE.openAppSettings(this_VoiceActivity.getActivityContext());
                // The dialog is dismissed only after the settings request is made.
                dialog.dismiss();
                break;
            default:
                SettingActivity this_default = (SettingActivity) target;
                Checks.checkNotNullParameter(this_default, "this$0");
                Checks.checkNotNullParameter(view, "view");
                // Opens the homepage URL with whatever app handles ACTION_VIEW for it.
                this_default.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApiUrls.homepageUrl())));
                dialog.dismiss();
                break;
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // Returns whether the controller actually navigated to the item's destination.
        return NavigationUI.onNavDestinationSelected(menuItem, (NavController) target);
    }
}
