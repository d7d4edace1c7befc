/*
 * Runs assistant-message database work on one background thread, and creates both the executor and
 * the DAO lazily on first use. Loading the class queues the cleanup task first. Any later
 * executeAsync call needs the class to be initialized already, and the single worker takes tasks
 * in submission order, so that cleanup runs before all other queued work.
 */
package com.melmeto.melmeto.db;

import app.dao.AssistantMessageDao;
import app.dao.ResultCallback;

import java.util.concurrent.ExecutorService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class AssistantDbExecutor {
    public static final AssistantDbExecutor INSTANCE = new AssistantDbExecutor();

    public static final Lazy executor=LazyKt.lazy(SingleThreadExecutorProvider.INSTANCE);
    public static final Lazy mainHandler;
    public static final Lazy assistantDao;

    static {
        mainHandler=LazyKt.lazy(MainHandlerProvider.INSTANCE);
        assistantDao=LazyKt.lazy(AssistantDaoProvider.INSTANCE);
        // Messages still processing or idle from an earlier run are marked as broken off
        INSTANCE.executeAsync(BreakOffAssistantMessages.INSTANCE, null);
    }

    public static final AssistantMessageDao getAssistantDao() {
        Object value=assistantDao.getValue();
        return (AssistantMessageDao)value;
    }

    /**
     * The executor is created on its first use here; callers may pass a null callback, as the
     * class initializer does.
     */
    public final <T> void executeAsync(kotlin.jvm.functions.Function0<? extends T> function0,ResultCallback<T> resultCallback) {
        Object value=executor.getValue();
        ((ExecutorService)value).execute(new androidx.core.content.res.a_2(function0,resultCallback,3));
    }
}
