/*
 * Wraps a wipe of every stored assistant message as a no-argument Kotlin function, shared through
 * the single INSTANCE because it carries no state.
 */
package app.dao;

import com.melmeto.melmeto.db.AssistantDbExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearMessagesAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ClearMessagesAction INSTANCE = new ClearMessagesAction();

    public ClearMessagesAction() {
        // The arity passed to Lambda is 0, matching Function0 whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final Unit invoke() {
        AssistantDbExecutor.getAssistantDao().clear();
        return Unit.INSTANCE;
    }
}
