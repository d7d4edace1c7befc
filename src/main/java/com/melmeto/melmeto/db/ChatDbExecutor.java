/*
 * Runs chat-message database work on a single background thread, creating that executor and the
 * chat DAO lazily on first access. The class initializer submits the broken-off cleanup before any
 * other caller can reach executeAsync, and the one worker takes tasks in submission order, so the
 * cleanup always runs ahead of the tasks queued after it.
 */
package com.melmeto.melmeto.db;

import app.dao.ChatMessageDao;
import app.dao.ResultCallback;

import java.util.concurrent.ExecutorService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ChatDbExecutor {
    public static final ChatDbExecutor INSTANCE=new ChatDbExecutor();

    public static final Lazy executor=LazyKt.lazy(ChatSingleThreadExecutorProvider.INSTANCE);
    public static final Lazy mainHandler;
    public static final Lazy chatDao;

    static {
        mainHandler=LazyKt.lazy(ChatMainHandlerProvider.INSTANCE);
        chatDao=LazyKt.lazy(ChatDaoProvider.INSTANCE);
        // Messages still processing or idle from an earlier run are marked as broken off
        INSTANCE.executeAsync(BreakOffChatMessages.INSTANCE, null);
    }

    public static final ChatMessageDao getChatDao() {
        Object value=chatDao.getValue();
        return (ChatMessageDao)value;
    }

    /**
     * Getting the executor value builds it on the first call; the result callback may be null, as
     * in the initializer.
     */
    public final <T> void executeAsync(kotlin.jvm.functions.Function0<? extends T> function0,ResultCallback<T> resultCallback) {
        Object value=executor.getValue();
        ((ExecutorService)value).execute(new androidx.window.layout.a_2(function0,resultCallback,1));
    }
}
