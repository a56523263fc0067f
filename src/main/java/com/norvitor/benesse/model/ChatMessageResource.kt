/*
 * Wraps ChatMessage entries in a single list property named resource.
 */
package com.norvitor.benesse.model

data class ChatMessageResource(
    val resource: List<ChatMessage>
)
