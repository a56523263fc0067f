/*
 * Carries an event update's id, meeting id and message, any of which may be null.
 */
package com.norvitor.benesse.model

import com.google.gson.annotations.SerializedName

data class EventUpdateResponse(
    val id: Long?,

    @SerializedName("meeting_id")
    val meetingId: String?,

    val message: String?
)
