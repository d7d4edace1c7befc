package com.melmeto.melmeto.db;

import app.dao.ChatMessageDao;
import app.dao.ResultCallback;

import gb.a_2;

import hb.v_2;

import java.util.concurrent.ExecutorService;

import va.i_2;

/**
 * Runs chat-message database work on its own single thread, in submission order, apart from the
 * assistant executor.
 */
public final class ChatDbExecutor {
    public static final ChatDbExecutor INSTANCE=new ChatDbExecutor();

    public static final i_2 executor=(i_2)v_2.H(ChatSingleThreadExecutorProvider.INSTANCE);
    public static final i_2 mainHandler;
    public static final i_2 chatDao;

    static {
        mainHandler=(i_2)v_2.H(ChatMainHandlerProvider.INSTANCE);
        chatDao=(i_2)v_2.H(ChatDaoProvider.INSTANCE);
        // Messages still processing or idle from an earlier run are marked as broken off
        INSTANCE.executeAsync(BreakOffChatMessages.INSTANCE, null);
    }

    public static final ChatMessageDao getChatDao() {
        Object value=chatDao.getValue();
        return (ChatMessageDao)value;
    }

    /**
     * function0 runs on the executor thread. The startup cleanup passes null as resultCallback and
     * runs before any caller's task.
     */
    public final <T> void executeAsync(kotlin.jvm.functions.Function0<? extends T> function0,ResultCallback<T> resultCallback) {
        Object value=executor.getValue();
        ((ExecutorService)value).execute(new androidx.window.layout.a_2(function0,resultCallback,1));
    }
}
