/*
 * Sweeps the voice message table on a background thread: every message whose status is processing
 * or idle is loaded, switched to breakOff and written back. VoiceDbProvider submits the shared
 * INSTANCE while its class initializes, so this sweep runs before any later task on the same
 * single-thread executor.
 */
package com.melmeto.melmeto.db;

import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.bean.VoiceMessageBean;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.List;


public final class BreakOffVoiceTask extends Lambda implements Function0 {

    public static final BreakOffVoiceTask INSTANCE = new BreakOffVoiceTask();

    public BreakOffVoiceTask() {
        super(0);
    }

    // Marks voice messages still processing or idle as broken off
    @Override
    public final Object invoke() {
        VoiceDbProvider voiceDbProvider = VoiceDbProvider.INSTANCE;
        Integer[] voList = {
            ChatMessageStatusEnum.processing.getValue(), ChatMessageStatusEnum.idle.getValue()
        };
        List<VoiceMessageBean> voiceMessageList =
                VoiceDbProvider.getVoiceDao().findByStatus(ArraysKt.asList(voList));
        for (VoiceMessageBean voiceMessage : voiceMessageList) {
            voiceMessage.setStatus(ChatMessageStatusEnum.breakOff);
        }
        VoiceDbProvider voiceDbProvider2 = VoiceDbProvider.INSTANCE;
        // All statuses are changed in memory first, so the matched rows go back in one call; an
        // empty result just passes an empty list.
        VoiceDbProvider.getVoiceDao().updateAll(voiceMessageList);
        return Unit.INSTANCE;
    }
}
