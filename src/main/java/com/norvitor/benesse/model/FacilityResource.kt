package com.norvitor.benesse.model

/**
 * The facilities arrive as a list under the JSON key resource.
 */
data class FacilityResource(
    val resource: List<Facility>
)
