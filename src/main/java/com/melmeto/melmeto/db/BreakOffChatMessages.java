/*
 * Finds chat messages left in processing or idle status, sets each to broken off in memory, and
 * saves them together through updateAll. ChatDbExecutor queues it as its first task, so it runs on
 * that executor's single worker thread.
 */
package com.melmeto.melmeto.db;

import com.melmeto.melmeto.bean.ChatMessageBean;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BreakOffChatMessages extends Lambda implements Function0 {
    public static final BreakOffChatMessages INSTANCE=new BreakOffChatMessages();

    public BreakOffChatMessages() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ChatDbExecutor dbExecutor=ChatDbExecutor.INSTANCE;
        // Statuses are compared as integers from getValue(); an empty result still reaches
        // updateAll, with nothing to write.
        List<ChatMessageBean> lstMessageBean=ChatDbExecutor.getChatDao().findByStatuses(CollectionsKt.listOf(Integer.valueOf(ChatMessageStatusEnum.processing.getValue()), Integer.valueOf(ChatMessageStatusEnum.idle.getValue())));
        for (ChatMessageBean chatMessageBean:lstMessageBean) {
            chatMessageBean.setStatus(ChatMessageStatusEnum.breakOff);
        }
        ChatDbExecutor dbExecutorAgain =ChatDbExecutor.INSTANCE;
        ChatDbExecutor.getChatDao().updateAll(lstMessageBean);
        return Unit.INSTANCE;
    }
}
