/*
 * Maps string keys to lists of TimeSlot, with one shared timezone string.
 */
package com.norvitor.benesse.model

data class TimeSlotResource(
    val resource: Map<String, List<TimeSlot>>,
    val timezone: String,
)
