/*
 * Groups events under one date string; nothing here checks that the events match that date.
 */
package com.norvitor.benesse.model.family

data class FamilyMemberEventsPerDay(
        val date: String,
        val events: List<FamilyMemberEvent>
)
