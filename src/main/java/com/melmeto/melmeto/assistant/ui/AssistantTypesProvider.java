/*
 * Builds the list of assistant types shown in the list, in a fixed display order. It drops two of
 * them when the app config is absent or flagged for text review. AssistantFragment reaches it
 * through a lazy holder, so the config is read once per fragment, on first use.
 */
package com.melmeto.melmeto.assistant.ui;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.AssistantTypeEnum;
import com.melmeto.melmeto.bean.ConfigResponse;

import kotlin.jvm.functions.Function0;
import internal.KotlinUtils;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class AssistantTypesProvider extends Lambda implements Function0 {
    public static final AssistantTypesProvider INSTANCE = new AssistantTypesProvider();

    @Override
    public final Object invoke() {
        // Each of the 32 types appears once, in display order; the list must support removal for
        // the filtering below.
        List types = KotlinUtils.asMutableList(new AssistantTypeEnum[]{AssistantTypeEnum.assistantType5, AssistantTypeEnum.assistantType3, AssistantTypeEnum.assistantType2, AssistantTypeEnum.assistantType1, AssistantTypeEnum.assistantType4, AssistantTypeEnum.assistantType6, AssistantTypeEnum.assistantType16, AssistantTypeEnum.assistantType25, AssistantTypeEnum.assistantType10, AssistantTypeEnum.assistantType17, AssistantTypeEnum.assistantType15, AssistantTypeEnum.assistantType12, AssistantTypeEnum.assistantType11, AssistantTypeEnum.assistantType7, AssistantTypeEnum.assistantType9, AssistantTypeEnum.assistantType22, AssistantTypeEnum.assistantType23, AssistantTypeEnum.assistantType20, AssistantTypeEnum.assistantType8, AssistantTypeEnum.assistantType18, AssistantTypeEnum.assistantType26, AssistantTypeEnum.assistantType24, AssistantTypeEnum.assistantType14, AssistantTypeEnum.assistantType19, AssistantTypeEnum.assistantType13, AssistantTypeEnum.assistantType21, AssistantTypeEnum.assistantType27, AssistantTypeEnum.assistantType28, AssistantTypeEnum.assistantType29, AssistantTypeEnum.assistantType30, AssistantTypeEnum.assistantType31, AssistantTypeEnum.assistantType32});
        ConfigResponse configResponse = AppConfigManager.configResponse;
        // Two types are hidden while the config is missing or under text review
        boolean textReview = configResponse == null || configResponse.getText_review();
        if (textReview) {
            // remove(Object) drops the matching element, leaving 30 types in this case and 32
            // otherwise.
            types.remove(AssistantTypeEnum.assistantType4);
            types.remove(AssistantTypeEnum.assistantType10);
        }
        // A new list is built on every call, so changes by one caller do not reach another.
        return types;
    }

    public AssistantTypesProvider() {
        super(0);
    }
}
