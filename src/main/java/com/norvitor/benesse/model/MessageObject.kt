/*
 * Holds a single non-null message string, the same shape as Message.
 */
package com.norvitor.benesse.model

data class MessageObject(
    val message: String
)
