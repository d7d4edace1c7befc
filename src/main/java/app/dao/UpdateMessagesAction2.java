/*
 * Kotlin no-argument function that keeps the list given at construction and, when invoked, updates
 * those rows through ChatDbExecutor's chat DAO, matching each by primary key and returning Unit.
 */
package app.dao;

import com.melmeto.melmeto.bean.ChatMessageBean;
import com.melmeto.melmeto.db.ChatDbExecutor;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpdateMessagesAction2 extends Lambda<Unit> implements Function0<Unit> {
    public final List<ChatMessageBean> messages;

    public UpdateMessagesAction2(List<ChatMessageBean> list) {
        super(0);
        this.messages = list;
    }

    @Override
    public final Unit invoke() {
        ChatDbExecutor.INSTANCE.getChatDao().updateAll(this.messages);
        return Unit.INSTANCE;
    }
}
