/*
 * Loads loved ones for the current user, forwarding the given user type with the stored user and
 * facility ids to the family member service's loadLovedOnesForUser.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.FamilyMemberService
import com.norvitor.benesse.model.LovedOnesModel
import org.json.JSONException

class LoadLovedOnesForUserUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val familyMemberService: FamilyMemberService,
) {
    /**
     * The user type is passed through as given, and JSONException from the service is not caught.
     */
    @Throws(JSONException::class)
    suspend operator fun invoke(userType: String): List<LovedOnesModel> = familyMemberService.loadLovedOnesForUser(
        userType,
        userPreferencesRepository.getUserId(),
        userPreferencesRepository.getFacilityId()
    )
}
