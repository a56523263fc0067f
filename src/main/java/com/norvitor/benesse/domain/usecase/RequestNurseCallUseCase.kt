/*
 * Submits a nurse call for a resident through the nurse service and returns the service's nullable
 * String result unchanged.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.NurseService

class RequestNurseCallUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val nurseService: NurseService
) {
    suspend operator fun invoke(
        facilityId: String,
        eventDescription: String,
        eventDate: String,
        residentId: String,
        startTime: String,
        endTime: String
    ): String? {
        // facilityId and nurseId sent to the service both come from stored preferences. The
        // resident, description, date and times come from the caller.
        return nurseService.requestNurseCall(
            facilityId = userPreferencesRepository.getFacilityId(), eventDescription = eventDescription,eventDate = eventDate,
            residentId = residentId, startTime = startTime,endTime = endTime, nurseId = userPreferencesRepository.getUserId()
        )
    }
}
