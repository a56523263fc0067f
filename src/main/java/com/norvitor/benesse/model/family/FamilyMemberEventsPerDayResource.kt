/*
 * Wraps a flat event list in a single resource property, with no per-day grouping.
 */
package com.norvitor.benesse.model.family

data class FamilyMemberEventsPerDayResource(
        val resource: List<FamilyMemberEvent>
)
