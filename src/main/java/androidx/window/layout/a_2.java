package androidx.window.layout;

import android.os.Handler;

import app.dao.ResultCallback;
import app.dao.SwitchRunnable;

import com.melmeto.melmeto.db.ChatDbExecutor;
import kotlin.jvm.functions.Function0;

/**
 * Runs a database task on the executor thread and hands its result, or its failure, to the
 * callback on the main thread through {@link SwitchRunnable} (kind 0 success, kind 1 error).
 * Kind 1: chat messages, posted with ChatDbExecutor's main handler.
 */
public final class a_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public a_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Function0<?> task = (Function0<?>) this.first;
        ResultCallback<?> callback = (ResultCallback<?>) this.second;
        Handler handler = (Handler) ChatDbExecutor.mainHandler.getValue();
        try {
            handler.post(new SwitchRunnable(callback, task.invoke(), 0));
        } catch (Exception e) {
            handler.post(new SwitchRunnable(callback, e, 1));
        }
    }
}
