/*
 * Loads the nurse time slots open on a given date at the current facility and, as a side effect,
 * stores the facility timezone returned with them in preferences.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.NurseService
import com.norvitor.benesse.model.TimeSlotResource

class LoadNurseAvailableTimeSlotsUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val nurseService: NurseService
) {
    suspend operator fun invoke(date: String): TimeSlotResource = userPreferencesRepository.getFacilityId().let {
        // The timezone is saved only after the load returns; if the load throws, the stored
        // timezone stays as it was.
        nurseService.loadAvailableTimeSlots(it, date).also { tsr ->
            // Remember the facility's timezone for later time formatting
            userPreferencesRepository.setFacilityTimezone(tsr.timezone)
        }
    }
}
