/*
 * Wraps CreatedEvent entries in a single list property named resource.
 */
package com.norvitor.benesse.model

data class AddEventResource(
    val resource: List<CreatedEvent>
)
