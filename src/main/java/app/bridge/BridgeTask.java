/*
 * Runnable that carries three untyped arguments plus a kind code and, when run, casts them to the
 * types that kind needs and performs that action; JsBridge posts kind 0 to the main looper to run
 * an async bridge handler there.
 */
package app.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import com.melmeto.melmeto.bean.BridgeDataBean;
import com.melmeto.melmeto.widget.dsbridge.CompletionHandler;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import java.util.Objects;

import kotlin.collections.EmptyList;

import org.json.JSONObject;

//线程执行
public final class BridgeTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public BridgeTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        // A task built with arguments of other types for its kind fails with ClassCastException at
        // these casts.
        switch (kind) {
            case 0: {
                BridgeHandler handler = (BridgeHandler) first;
                BridgeDataBean data = (BridgeDataBean) second;
                CompletionHandler<JSONObject> handler2 = (CompletionHandler<JSONObject>) third;
                // handler is null when no registered handler matched the action; then nothing runs
                // and handler2 is never completed.
                if (handler != null) {
                    handler.handleAsync(data, new JsBridge.Callback(data, handler2));
                }
                return;
            }
            case 1: {
                Context context = (Context) first;
                String preferencesName = (String) second;
                String applicationId = (String) third;
                // Mode 0 opens the file private to the app. The stored value is the report time in
                // milliseconds, and 0, the default for a missing key, means not yet reported.
                SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, 0);
                String key = applicationId + "pingForOnDevice";
                // 每个应用ID只上报一次安装事件
                if (sharedPreferences.getLong(key, 0L) == 0L) {
                    e4.b_2.b(e4.b_2.a_2.MOBILE_APP_INSTALL, applicationId, EmptyList.INSTANCE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putLong(key, System.currentTimeMillis());
                    editor.apply();
                }
                return;
            }
            case 2: {
                DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) first;
                DrmSessionEventListener listener = (DrmSessionEventListener) second;
                Exception error = (Exception) third;
                // Forwards the error to the listener, tagged with the dispatcher's window index
                // and media period id.
                listener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, error);
                return;
            }
            default: {
                Objects.requireNonNull((n6.b_2.a_2) first);
                throw null;
            }
        }
    }
}
