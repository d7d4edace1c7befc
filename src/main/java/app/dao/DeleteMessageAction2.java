/*
 * Kotlin no-argument function that keeps the bean given at construction and, when invoked, deletes
 * it through ChatDbExecutor's chat DAO, which matches the row by primary key and returns Unit.
 */
package app.dao;

import com.melmeto.melmeto.bean.ChatMessageBean;
import com.melmeto.melmeto.db.ChatDbExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteMessageAction2 extends Lambda<Unit> implements Function0<Unit> {
    public final ChatMessageBean message;

    public DeleteMessageAction2(ChatMessageBean bean) {
        super(0);
        this.message = bean;
    }

    @Override
    public final Unit invoke() {
        ChatDbExecutor.INSTANCE.getChatDao().delete(this.message);
        return Unit.INSTANCE;
    }
}
