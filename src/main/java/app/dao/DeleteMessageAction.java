/*
 * Captures one assistant message and deletes it through the assistant DAO when invoked as a
 * no-argument function, returning Unit.
 */
package app.dao;

import com.melmeto.melmeto.bean.AssistantMessageBean;
import com.melmeto.melmeto.db.AssistantDbExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteMessageAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Kept by reference until invoke runs, so the bean as it stands at that moment is what gets
     * deleted.
     */
    public final AssistantMessageBean message;

    public DeleteMessageAction(AssistantMessageBean assistantMessageBean) {
        super(0);
        this.message = assistantMessageBean;
    }

    @Override
    public final Unit invoke() {
        AssistantDbExecutor.getAssistantDao().delete(this.message);
        return Unit.INSTANCE;
    }
}
