/*
 * Immutable value holding exactly one non-null message string.
 */
package com.norvitor.benesse.model

data class Message(val message: String)
