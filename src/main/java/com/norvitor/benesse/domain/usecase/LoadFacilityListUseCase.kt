/*
 * Returns the facility list straight from the facility repository, with no filtering and no use of
 * stored preferences.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.entities.Facility
import com.norvitor.benesse.domain.repositories.FacilityRepository

class LoadFacilityListUseCase(private val facilityRepository: FacilityRepository) {
    suspend operator fun invoke(): List<Facility> = facilityRepository.getFacilityList()
}
