/*
 * Nullable message and meeting URL; as a plain class, instances compare by reference.
 */
package com.norvitor.benesse.domain.entities

class CreatedEvent(
    val message: String?,
    val meetingUrl: String?
)
