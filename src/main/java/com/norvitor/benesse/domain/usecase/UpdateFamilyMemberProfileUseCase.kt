/*
 * Updates the family member's profile, pairing the new email, phone and optional photo with the
 * stored email, facility id and user id. It returns the profile service's Boolean result.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.ProfileService
import okhttp3.MultipartBody

class UpdateFamilyMemberProfileUseCase(
    private val profileService: ProfileService,
    private val userPreferencesRepository: UserPreferencesRepository
) {
    /**
     * A null stored email is sent as an empty string. newPhone.toLong throws NumberFormatException
     * on non-numeric text before the service runs.
     */
    suspend operator fun invoke(newEmail: String, newPhone: String, photo: MultipartBody.Part?): Boolean {
        return profileService.updateFamilyMemberProfile(
            userPreferencesRepository.email.orEmpty(),
            newEmail,
            newPhone.toLong(),
            userPreferencesRepository.getFacilityId(),
            userPreferencesRepository.getUserId().toLong(),
            photo
        )
    }
}
