/*
 * Holds a voice-send reply: a file string, role-tagged messages, and the count of free voice uses
 * left.
 */
package com.melmeto.melmeto.bean

data class SendVoiceResponse(
    val data: Data
) : BaseResponse() {

    data class Data(
        val file: String,
        val messages: List<Message>,
        val voice_free_times: Int
    )

    data class Message(
        val role: String,
        val content: String
    )
}
