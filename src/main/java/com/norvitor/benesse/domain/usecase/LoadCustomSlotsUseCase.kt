/*
 * Loads the custom slot resources of the current facility by reading its id from user preferences
 * and querying the shared repository with it.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.SharedRepository
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.model.family.Resource

class LoadCustomSlotsUseCase(
    private val sharedRepository: SharedRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) {
    /**
     * Reads the facility id anew on each call rather than keeping it.
     */
    suspend operator fun invoke(): List<Resource> =
        sharedRepository.getCustomSlots(userPreferencesRepository.getFacilityId())
}
