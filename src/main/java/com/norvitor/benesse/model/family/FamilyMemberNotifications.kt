/*
 * Carries a message string together with a list of per-resident notification entries.
 */
package com.norvitor.benesse.model.family

data class FamilyMemberNotifications(
        val message: String,
        val notification_status: List<FamilyMemberNotification>
)
