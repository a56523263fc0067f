/*
 * Wraps a list of nurse video events in a single resource field.
 */
package com.norvitor.benesse.model.nurse

data class NurseVideoEventResource(
    val resource: List<NurseVideoEventData>
)
