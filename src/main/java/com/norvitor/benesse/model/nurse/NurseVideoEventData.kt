/*
 * Holds one nurse video event: its schedule, meeting link, resident, nurse and status values.
 */
package com.norvitor.benesse.model.nurse

/**
 * Dates and times are kept as plain strings and are never parsed here.
 */
data class NurseVideoEventData(
    val id: Int,
    val date: String,
    val name: String,
    val description: String,
    val start_time: String,
    val end_time: String,
    val event_status: Int,
    val meeting_url: String,
    val resident_ids: Int,
    val status: Int,
    val status_string: String,
    val nurse_id: Int,
)
