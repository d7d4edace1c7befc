/*
 * Holds an avatar type number, a name and a prompt text.
 */
package com.melmeto.melmeto.bean

data class CreateAssistantBody(
    val avatar_type: Int,
    val name: String,
    val prompt: String
)
