/*
 * Pairs a message string with the list of ChatMessage entries it returns.
 */
package com.norvitor.benesse.model

data class SendMessageResponse(
    val message: String,
    val resource: List<ChatMessage>,
)
