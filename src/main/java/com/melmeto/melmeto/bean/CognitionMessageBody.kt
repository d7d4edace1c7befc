/*
 * Pairs a list of image urls with a list of role and content messages.
 */
package com.melmeto.melmeto.bean

data class CognitionMessageBody(
    val image_urls: List<String>,
    val messages: List<Message>
) {
    data class Message(
        val role: String,
        val content: String
    )
}
