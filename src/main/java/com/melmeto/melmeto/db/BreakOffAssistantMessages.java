/*
 * Marks every assistant message still in processing or idle status as broken off, then writes the
 * whole list back with one updateAll call. It is the first task submitted to AssistantDbExecutor's
 * background thread, so both DAO calls run off the caller's thread.
 */
package com.melmeto.melmeto.db;

import com.melmeto.melmeto.bean.AssistantMessageBean;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BreakOffAssistantMessages extends Lambda implements Function0 {
    public static final BreakOffAssistantMessages INSTANCE=new BreakOffAssistantMessages();

    public BreakOffAssistantMessages() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AssistantDbExecutor dbExecutor=AssistantDbExecutor.INSTANCE;
        // Both statuses are passed as their integer values to match the INTEGER status column; no
        // matches leaves updateAll an empty list.
        List<AssistantMessageBean> lstMessageBean=AssistantDbExecutor.getAssistantDao().findByStatus(CollectionsKt.listOf(Integer.valueOf(ChatMessageStatusEnum.processing.getValue()),Integer.valueOf(ChatMessageStatusEnum.idle.getValue())));
        for (AssistantMessageBean assistantMessageBean:lstMessageBean) {
            assistantMessageBean.setStatus(ChatMessageStatusEnum.breakOff);
        }
        AssistantDbExecutor dbExecutorAgain =AssistantDbExecutor.INSTANCE;
        AssistantDbExecutor.getAssistantDao().updateAll(lstMessageBean);
        return Unit.INSTANCE;
    }
}
