/*
 * Declares a suspending source that returns Facility entities as a list.
 */
package com.norvitor.benesse.domain.repositories

import com.norvitor.benesse.domain.entities.Facility

interface FacilityRepository {
    suspend fun getFacilityList(): List<Facility>
}
