/*
 * Loads the available time slots for a date at the stored facility. Before returning them, it
 * saves the response's timezone into user preferences.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.FamilyMemberService
import com.norvitor.benesse.model.TimeSlotResource

class LoadAvailableTimeSlotsUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val familyMemberService: FamilyMemberService
) {
    suspend operator fun invoke(date: String): TimeSlotResource =
        familyMemberService.loadAvailableTimeSlots(
            userPreferencesRepository.getFacilityId(), date
        ).also {
            // Only the timezone is stored here; unlike the meal slot load, the timezone name in
            // preferences is not touched.
            userPreferencesRepository.setFacilityTimezone(it.timezone)
        }
}
