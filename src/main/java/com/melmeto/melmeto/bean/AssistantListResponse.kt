/*
 * Wraps a list of Data records, each carrying id, name, avatar_type and description.
 */
package com.melmeto.melmeto.bean

data class AssistantListResponse(
    val ai_assistants: List<Data>
) {
    data class Data(
        val id: Int,
        val name: String,
        val avatar_type: Int,
        val description: String
    )
}
