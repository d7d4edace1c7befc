package androidx.constraintlayout.motion.widget;

import android.os.Handler;

import app.dao.ResultCallback;
import app.dao.SwitchRunnable;

import android.content.Context;
import com.facebook.FacebookSdk;
import com.melmeto.melmeto.db.VoiceDbProvider;
import kotlin.jvm.functions.Function0;

/**
 * Runs a database task on the executor thread and hands its result, or its failure, to the
 * callback on the main thread through {@link SwitchRunnable} (kind 0 success, kind 1 error).
 * Kind 4: voice messages, posted with VoiceDbProvider's main handler; kind 5 publishes the app install for Facebook.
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
        if (this.kind == 5) {
            FacebookSdk.publishInstallAsync((Context) this.first, (String) this.second);
            return;
        }
        Function0<?> task = (Function0<?>) this.first;
        ResultCallback<?> callback = (ResultCallback<?>) this.second;
        Handler handler = (Handler) VoiceDbProvider.mainHandler$delegate.getValue();
        try {
            handler.post(new SwitchRunnable(callback, task.invoke(), 0));
        } catch (Exception e) {
            handler.post(new SwitchRunnable(callback, e, 1));
        }
    }
}
