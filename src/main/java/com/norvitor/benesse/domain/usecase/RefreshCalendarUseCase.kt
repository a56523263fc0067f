/*
 * Reloads the facility list and saves again the entry whose id matches the stored facility id, so
 * the selected facility's stored data is refreshed.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository

class RefreshCalendarUseCase(
    private val loadFacilityListUseCase: LoadFacilityListUseCase,
    private val preferencesRepository: UserPreferencesRepository
) {
    suspend operator fun invoke() {
        val facilityId = preferencesRepository.getFacilityId()
        val facilities = loadFacilityListUseCase()
        // If no facility matches, or the list is empty, nothing is saved.
        facilities.firstOrNull { it.id == facilityId }?.let { facility ->
            preferencesRepository.saveSelectedFacility(facility)
        }
    }
}
