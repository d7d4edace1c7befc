/*
 * Shared no-argument Kotlin function that loads every chat message through ChatDbExecutor's chat
 * DAO, oldest createTime first. It sets each message's typewriter index to its content length
 * before returning the same list.
 */
package app.dao;

import com.melmeto.melmeto.bean.ChatMessageBean;
import com.melmeto.melmeto.db.ChatDbExecutor;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadMessagesAction extends Lambda<List<ChatMessageBean>> implements Function0<List<ChatMessageBean>> {
    public static final LoadMessagesAction INSTANCE = new LoadMessagesAction();

    public LoadMessagesAction() {
        super(0);
    }

    @Override
    public final List<ChatMessageBean> invoke() {
        List<ChatMessageBean> findAllOrdered = ChatDbExecutor.INSTANCE.getChatDao().findAllOrdered();
        // Stored messages are shown fully typed out
        for (ChatMessageBean chatMessageBean : findAllOrdered) {
            // For content "Hello" the index becomes 5; a message with null content would throw
            // NullPointerException here and abort the load.
            chatMessageBean.setTypewriterIndex(chatMessageBean.getContent().length());
        }
        return findAllOrdered;
    }
}
