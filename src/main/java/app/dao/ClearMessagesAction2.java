/*
 * Shared no-argument Kotlin function object; its invoke empties the chat message table through
 * ChatDbExecutor's chat DAO and returns Unit. Nothing in it depends on state, so one instance
 * serves every call.
 */
package app.dao;

import com.melmeto.melmeto.db.ChatDbExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearMessagesAction2 extends Lambda<Unit> implements Function0<Unit> {
    public static final ClearMessagesAction2 INSTANCE = new ClearMessagesAction2();

    public ClearMessagesAction2() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        ChatDbExecutor.INSTANCE.getChatDao().clear();
        return Unit.INSTANCE;
    }
}
