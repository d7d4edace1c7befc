/*
 * Creates an executor with a single worker thread that runs tasks one at a time in submission
 * order; ChatDbExecutor uses it lazily as the queue for its chat-message work.
 */
package com.melmeto.melmeto.db;

import java.util.concurrent.Executors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatSingleThreadExecutorProvider extends Lambda implements Function0 {
    public static final ChatSingleThreadExecutorProvider INSTANCE=new ChatSingleThreadExecutorProvider();

    public ChatSingleThreadExecutorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Executors.newSingleThreadExecutor();
    }
}
