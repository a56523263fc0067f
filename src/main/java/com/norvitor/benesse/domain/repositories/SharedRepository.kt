/*
 * Declares a suspending lookup of a facility's custom slots as a list of Resource.
 */
package com.norvitor.benesse.domain.repositories

import com.norvitor.benesse.model.family.Resource

interface SharedRepository {
    suspend fun getCustomSlots(facilityId: String): List<Resource>
}
