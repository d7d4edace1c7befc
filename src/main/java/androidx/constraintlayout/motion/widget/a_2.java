package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.os.Handler;

import app.dao.ResultCallback;

import com.facebook.FacebookSdk;
import com.melmeto.melmeto.db.VoiceDbProvider;

import kotlin.jvm.functions.Function0;

/**
 * The app's merged Runnables under this name; kind picks the owner.
 * 4: a voice-history database task: runs on the database thread, and its result or failure goes to
 * the callback (if any) on the main thread;
 * 5: the SDK start-up's install report (FacebookSdk.publishInstallAndWaitForResponse).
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
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (kind) {
            case 4: {
                Function0<Object> task = (Function0<Object>) first;
                ResultCallback<Object> callback = (ResultCallback<Object>) second;
                Handler handler = (Handler) VoiceDbProvider.mainHandler$delegate.getValue();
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
                break;
            }
            default:
                FacebookSdk.publishInstallAsync((Context) first, (String) second);
        }
    }
}
