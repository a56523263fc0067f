/*
 * Supplies the start and end strings that EventDateModel requires, for one slot.
 */
package com.norvitor.benesse.model

data class TimeSlot (
    override val start: String,
    override val end: String,
) : EventDateModel
