/*
 * Updates a nurse's profile in the same way as the family member update, but through the profile
 * service's nurse call. It combines the new email, phone and optional photo with the stored email,
 * facility id and user id.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.ProfileService
import okhttp3.MultipartBody

class UpdateNurseProfileUseCase(
    private val profileService: ProfileService,
    private val userPreferencesRepository: UserPreferencesRepository
) {
    /**
     * newPhone must parse as a Long, for example "5551234" becomes 5551234, or toLong throws
     * before any service call.
     */
    suspend operator fun invoke(newEmail: String, newPhone: String, photo: MultipartBody.Part?): Boolean {
        return profileService.updateNurseProfile(
            userPreferencesRepository.email.orEmpty(),
            newEmail,
            newPhone.toLong(),
            userPreferencesRepository.getFacilityId(),
            userPreferencesRepository.getUserId().toLong(),
            photo
        )
    }
}
