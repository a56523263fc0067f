/*
 * Wraps MessageObject entries in an array; data class equality compares arrays by reference.
 */
package com.norvitor.benesse.model

data class ResourceMessage(
    val resource: Array<MessageObject>,
)
