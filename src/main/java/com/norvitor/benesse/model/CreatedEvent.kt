/*
 * Holds a created event's message and meeting URL, either of which may be null.
 */
package com.norvitor.benesse.model

data class CreatedEvent(
    val message: String?,
    val meetingurl: String?
)
