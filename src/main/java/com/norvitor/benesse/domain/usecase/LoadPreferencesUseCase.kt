/*
 * Loads the preferences entity for the current facility by reading the stored facility id and
 * handing it to the profile service.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.entities.Preferences
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.ProfileService

class LoadPreferencesUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val profileService: ProfileService
) {

    /**
     * run makes the facility id the receiver, so this is that id.
     */
    suspend operator fun invoke(): Preferences = userPreferencesRepository.getFacilityId().run {
        profileService.loadPreferences(this)
    }
}
