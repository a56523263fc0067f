/*
 * Exposes an event's start and end as read-only strings for implementers.
 */
package com.norvitor.benesse.model

interface EventDateModel {
    val start: String
    val end: String
}
