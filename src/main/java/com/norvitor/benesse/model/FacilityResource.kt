/*
 * Wraps domain Facility entities in a resource list, using the domain type directly.
 */
package com.norvitor.benesse.model

import com.norvitor.benesse.domain.entities.Facility

data class FacilityResource(
    val resource: List<Facility>
)
