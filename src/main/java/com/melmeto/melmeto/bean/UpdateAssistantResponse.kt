/*
 * Carries a list of AssistantListResponse.Data entries in its ai_assistants field.
 */
package com.melmeto.melmeto.bean

data class UpdateAssistantResponse(
    val ai_assistants: List<AssistantListResponse.Data>
)
