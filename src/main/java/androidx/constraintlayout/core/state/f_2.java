package androidx.constraintlayout.core.state;

import android.view.View;

import app.dao.ClearMessagesAction2;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.SimpleEvent;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.db.ChatDbExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's merged dialog actions under this name. f and g close the dialog; h (settings "clear
 * messages" confirm) empties the chat table, tells the chat screens to reload, and closes.
 */
public final class f_2 implements SimpleMsgDialog.OnActionListener {
    public static final f_2 f = new f_2(0);
    public static final f_2 g = new f_2(1);
    public static final f_2 h = new f_2(2);
    /** datatransport's active-contexts reader: one TransportContext per row (_id, backend_name, priority, extras). */
    public static final j5.q_2.a_2<android.database.Cursor, Object> l = cursor -> {
        java.util.ArrayList<com.google.android.datatransport.runtime.TransportContext> list = new java.util.ArrayList<>();
        while (cursor.moveToNext()) {
            String extras = cursor.getString(3);
            list.add(com.google.android.datatransport.runtime.TransportContext.builder()
                    .setBackendName(cursor.getString(1))
                    .setPriority(com.google.android.datatransport.runtime.util.PriorityMapping.valueOf(cursor.getInt(2)))
                    .setExtras(extras == null ? null : android.util.Base64.decode(extras, android.util.Base64.DEFAULT))
                    .build());
        }
        return list;
    };
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAction(SimpleMsgDialog dialog, View view) {
        if (kind == 2) {
            Function0<Unit> clear = ClearMessagesAction2.INSTANCE::invoke;
            ChatDbExecutor.INSTANCE.executeAsync(clear, null);
            AppConfigManager.eventResult.postValue(new SimpleEvent(SimpleEvent.CLEAR_MESSAGE_POST_REFRESH, null));
        }
        dialog.dismiss();
    }
}
