/*
 * Captures a list of assistant messages and writes them back through the DAO's batch update when
 * invoked as a no-argument function, returning Unit.
 */
package app.dao;

import com.melmeto.melmeto.bean.AssistantMessageBean;
import com.melmeto.melmeto.db.AssistantDbExecutor;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpdateMessagesAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The list is held by reference, so changes made to it before invoke runs are what get
     * written.
     */
    public final List<AssistantMessageBean> messages;

    public UpdateMessagesAction(List<AssistantMessageBean> list) {
        super(0);
        this.messages = list;
    }

    @Override
    public final Unit invoke() {
        AssistantDbExecutor.getAssistantDao().updateAll(this.messages);
        return Unit.INSTANCE;
    }
}
