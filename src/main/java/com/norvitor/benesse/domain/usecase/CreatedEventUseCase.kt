/*
 * Creates a resident event through the family member service and returns the CreatedEvent. The
 * stored user and facility ids come first, followed by the caller's title, description, date,
 * resident and start and end times.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.entities.CreatedEvent
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.FamilyMemberService

class CreatedEventUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val familyMemberService: FamilyMemberService
) {

    /**
     * There is no duration or repetition count here, and every field is a string passed on without
     * validation.
     */
    suspend operator fun invoke(
        eventTitle: String,
        eventDescription: String,
        eventDate: String,
        residentId: String,
        startTime: String,
        endTime: String
    ): CreatedEvent = familyMemberService.createEvent(
        userPreferencesRepository.getUserId(),
        userPreferencesRepository.getFacilityId(),
        eventTitle,
        eventDescription,
        eventDate,
        residentId,
        startTime,
        endTime
    )

}
