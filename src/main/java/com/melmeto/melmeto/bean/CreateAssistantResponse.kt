/*
 * Holds a list of assistant entries typed as AssistantListResponse's Data.
 */
package com.melmeto.melmeto.bean

data class CreateAssistantResponse(
    val ai_assistants: List<AssistantListResponse.Data>
)
