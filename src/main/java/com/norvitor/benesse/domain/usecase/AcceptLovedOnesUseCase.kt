/*
 * Sends a loved-ones acceptance to the family member service and returns its Message. It joins the
 * caller's user type, status position and resident id with the facility and user ids read from
 * user preferences.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.FamilyMemberService
import org.json.JSONException

class AcceptLovedOnesUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val familyMemberService: FamilyMemberService
) {

    /**
     * Both ids are read from preferences on every call, so they reflect what is stored at that
     * moment. A JSONException from the service is not caught here.
     */
    @Throws(JSONException::class)
    suspend operator fun invoke(
        userType: String,
        checkedStatusPosition: String,
        residentId: String,
    ): Message = familyMemberService.acceptLovedOnes(
        userPreferencesRepository.getFacilityId(),
        userPreferencesRepository.getUserId(),
        userType,
        checkedStatusPosition,
        residentId)

}
