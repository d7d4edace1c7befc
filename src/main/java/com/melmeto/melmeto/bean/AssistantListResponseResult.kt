/*
 * Pairs an isRefresh flag with a list of AssistantListResponse.Data entries.
 */
package com.melmeto.melmeto.bean

data class AssistantListResponseResult(
    val isRefresh: Boolean,
    val data: List<AssistantListResponse.Data>
)
