/*
 * Loads loved ones through the service's getLovedOnes call, which takes the same user type, user
 * id and facility id as LoadLovedOnesForUserUseCase but is a separate method.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.FamilyMemberService
import com.norvitor.benesse.model.LovedOnesModel
import org.json.JSONException

class LoadLovedOnesUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val familyMemberService: FamilyMemberService
) {
    /**
     * JSONException is declared and left to the caller.
     */
    @Throws(JSONException::class)
    suspend operator fun invoke(userType: String): List<LovedOnesModel> = familyMemberService.getLovedOnes(
        userType,
        userPreferencesRepository.getUserId(),
        userPreferencesRepository.getFacilityId()
    )
}
