/*
 * Describes one event with its date and times kept as strings and its status given both as a
 * number and as text.
 */
package com.norvitor.benesse.model.family

data class FamilyMemberEvent(
        val id: Int,
        val date: String,
        val name: String,
        val description: String,
        val start_time: String,
        val end_time: String,
        val event_status: String,
        val meeting_url: String,
        val residents: Int,
        val status: Int,
        val status_string: String,
        val nurse_id: String
)
