/*
 * Registers a family member for the signed-in user. The caller supplies the relative's details,
 * and the stored user id, app user and facility id are added before delegating to the family
 * member service, whose Message is returned.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.FamilyMemberService
import org.json.JSONException

class SetUpFamilyMemberUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val familyMemberService: FamilyMemberService
) {
    @Throws(JSONException::class)
    suspend operator fun invoke(
        relationType: String,
        phone: String,
        email: String,
        firstName: String,
        lastName: String
    ): Message = familyMemberService.setUpFamily(
        userPreferencesRepository.getUserId(),
        userPreferencesRepository.getAppUser(),
        relationType,
        phone,
        email,
        firstName,
        lastName,
        userPreferencesRepository.getFacilityId()
    )
}
