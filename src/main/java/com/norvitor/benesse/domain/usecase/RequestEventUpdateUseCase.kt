/*
 * Sends a request to change an event's status through the family member service. It combines
 * stored ids with the nurse, event and status the caller supplies, and returns the service's
 * EventUpdateResponse.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.FamilyMemberService
import com.norvitor.benesse.model.EventUpdateResponse

class RequestEventUpdateUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val familyMemberService: FamilyMemberService
) {
    /**
     * status is passed through as a plain String, with no check here on its value.
     */
    suspend operator fun invoke(
        nurseId: String,
        eventId: String,
        status: String
    ): EventUpdateResponse {
        // User and facility ids come from stored preferences, not from the caller.
        return familyMemberService.requestEventUpdate(
            appUserId = userPreferencesRepository.getUserId(),
            facilityId = userPreferencesRepository.getFacilityId(),
            nurseId = nurseId,
            eventId = eventId,
            status = status
        )
    }
}
