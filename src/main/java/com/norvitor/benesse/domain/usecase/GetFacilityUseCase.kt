/*
 * Finds and stores a facility for a user when preferences hold none. It asks the auth service for
 * the facility id and saves it, then saves the matching entry from the loaded facility list as the
 * selected facility.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.AuthService

class GetFacilityUseCase(
    private val authService: AuthService,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val loadFacilityListUseCase: LoadFacilityListUseCase
) {
    /**
     * Returns true only when no facility id was stored and the auth service returned null. A
     * non-blank stored id, or a found facility, gives false.
     */
    suspend operator fun invoke(email: String, password: String, isFamily: Boolean): Boolean {

        if (userPreferencesRepository.getFacilityId().isNotBlank()) {
            return false
        } else {
            val userType = if (isFamily) {
                "family"
            } else {
                "nurse"
            }

            val facilityId = authService.getFacility(email, password, userType) ?: return true
            userPreferencesRepository.saveFacilityId(facilityId)
            val facilityPicked =
                loadFacilityListUseCase.invoke().firstOrNull { it.id == facilityId.toString() }
            facilityPicked?.let { userPreferencesRepository.saveSelectedFacility(facilityPicked) }
            return false
        }
    }
}
