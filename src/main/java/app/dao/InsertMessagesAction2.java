/*
 * Kotlin no-argument function that keeps the list given at construction and, when invoked, inserts
 * it through ChatDbExecutor's chat DAO, returning the row ids that insertAll reports in list
 * order.
 */
package app.dao;

import com.melmeto.melmeto.bean.ChatMessageBean;
import com.melmeto.melmeto.db.ChatDbExecutor;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InsertMessagesAction2 extends Lambda<List<Long>> implements Function0<List<Long>> {
    public final List<ChatMessageBean> messages;

    public InsertMessagesAction2(List<ChatMessageBean> list) {
        super(0);
        this.messages = list;
    }

    @Override
    public final List<Long> invoke() {
        return ChatDbExecutor.INSTANCE.getChatDao().insertAll(this.messages);
    }
}
