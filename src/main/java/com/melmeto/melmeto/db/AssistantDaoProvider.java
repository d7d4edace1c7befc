/*
 * Supplies the assistant-message DAO from the shared RoomDB instance when invoked;
 * AssistantDbExecutor passes it to LazyKt.lazy so the lookup happens only on first use.
 */
package com.melmeto.melmeto.db;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssistantDaoProvider extends Lambda implements Function0 {
    public static final AssistantDaoProvider INSTANCE=new AssistantDaoProvider();

    public AssistantDaoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return RoomDB.companion.getInstance().assistantMessageDao();
    }
}
