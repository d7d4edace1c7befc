/*
 * Gives voice code lazy access to the voice message DAO, its own single-thread executor and a
 * main-looper handler. Loading the class submits BreakOffVoiceTask, so processing and idle
 * messages are reset to breakOff before any other voice job; jobs then run one at a time in
 * submission order.
 */
package com.melmeto.melmeto.db;

import app.dao.ResultCallback;
import app.dao.VoiceMessageDao;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.ExecutorService;


public final class VoiceDbProvider {

    public static final VoiceDbProvider INSTANCE = new VoiceDbProvider();

    public static final Lazy voiceDao$delegate =
            LazyKt.lazy(VoiceDaoSupplier.INSTANCE);
    public static final Lazy executor$delegate =
            LazyKt.lazy(VoiceExecutorSupplier.INSTANCE);
    public static final Lazy mainHandler$delegate =
            LazyKt.lazy(VoiceMainHandlerSupplier.INSTANCE);

    static {
        // This block must stay after the delegate fields: static initializers run top to bottom,
        // and executor$delegate would still be null here if it were declared below.
        VoiceDbProvider voiceDbProvider = INSTANCE;
        voiceDbProvider.runInBackground(BreakOffVoiceTask.INSTANCE, null);
    }

    // Runs the task on the single-thread executor, handing the callback along
    public static <T> void runInBackground(
            final Function0<? extends T> function0, final ResultCallback<T> resultCallback) {
        ((ExecutorService) executor$delegate.getValue())
                .execute(
                        new androidx.constraintlayout.motion.widget.a_2(function0, resultCallback, 4));
    }

    public static final VoiceMessageDao getVoiceDao() {
        return (VoiceMessageDao) voiceDao$delegate.getValue();
    }
}
