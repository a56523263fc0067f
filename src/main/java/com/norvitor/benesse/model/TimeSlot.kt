package com.norvitor.benesse.model

/**
 * start and end are plain strings; nothing here checks their format or order.
 */
data class TimeSlot (
    val start: String,
    val end: String,
)
