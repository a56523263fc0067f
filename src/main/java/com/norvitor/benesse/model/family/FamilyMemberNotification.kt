/*
 * Pairs a resident's id and name with that resident's latest message text.
 */
package com.norvitor.benesse.model.family

data class FamilyMemberNotification(
        val resident_id: Int,
        val last_message: String,
        val resident_name: String
)
