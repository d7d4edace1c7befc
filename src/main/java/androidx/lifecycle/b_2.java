package androidx.lifecycle;

import android.os.Handler;

import app.dao.ResultCallback;

import com.melmeto.melmeto.db.DatabaseProvider;

import kotlin.jvm.functions.Function0;

/**
 * The app's merged Runnable under this name. Kind 2: a VIP-record database task: runs on the
 * database thread, and its result or failure goes to the callback (if any) on the main thread.
 */
public final class b_2 implements Runnable {
    public final Function0<?> task;
    public final ResultCallback<Object> callback;
    public final int kind;

    @SuppressWarnings("unchecked")
    public b_2(Function0<?> task, ResultCallback<?> callback, int kind) {
        this.task = task;
        this.callback = (ResultCallback<Object>) callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Handler handler = (Handler) DatabaseProvider.mainHandler$delegate.getValue();
        try {
            Object result = task.invoke();
            if (callback != null) {
                handler.post(() -> callback.onSuccess(result));
            }
        } catch (Throwable t) {
            if (callback != null) {
                handler.post(() -> callback.onError(t));
            }
        }
    }
}
