/*
 * Captures a list of assistant messages and inserts it with one DAO call when invoked, returning
 * the row IDs Room reports for the inserted beans, in list order.
 */
package app.dao;

import com.melmeto.melmeto.bean.AssistantMessageBean;
import com.melmeto.melmeto.db.AssistantDbExecutor;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InsertMessagesAction extends Lambda<List<Long>> implements Function0<List<Long>> {
    public final List<AssistantMessageBean> messages;

    public InsertMessagesAction(List<AssistantMessageBean> list) {
        super(0);
        this.messages = list;
    }

    @Override
    public final List<Long> invoke() {
        return AssistantDbExecutor.getAssistantDao().insertAll(this.messages);
    }
}
