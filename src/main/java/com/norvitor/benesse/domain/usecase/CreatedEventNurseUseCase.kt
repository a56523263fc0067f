/*
 * Creates an event for a resident through the nurse service and returns the CreatedEvent. The
 * stored user and facility ids come first, followed by the caller's title, description, date,
 * resident, times, duration and repetition count.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.entities.CreatedEvent
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.NurseService

class CreatedEventNurseUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val nurseService: NurseService
) {

    /**
     * repetitions may be null and is forwarded as is. Unlike the family event use case, this call
     * also carries a duration string.
     */
    suspend operator fun invoke(
        eventTitle: String,
        eventDescription: String,
        eventDate: String,
        residentId: String,
        startTime: String,
        endTime: String,
        duration: String,
        repetitions: Int?,
    ): CreatedEvent = nurseService.createEvent(
        userPreferencesRepository.getUserId(),
        userPreferencesRepository.getFacilityId(),
        eventTitle,
        eventDescription,
        eventDate,
        residentId,
        startTime,
        endTime,
        duration,
        repetitions
    )

}
