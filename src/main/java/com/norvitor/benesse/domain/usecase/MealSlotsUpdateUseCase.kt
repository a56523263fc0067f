/*
 * Loads meal slots for the stored facility, then saves the response's timezone and timezone name
 * into user preferences before returning the response.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.FamilyMemberService
import com.norvitor.benesse.model.family.MealSlots

class MealSlotsUpdateUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val familyMemberService: FamilyMemberService
) {
    suspend operator fun invoke(): MealSlots {
        val response = familyMemberService.loadMealSlots(
            userPreferencesRepository.getFacilityId()
        )

        // Both values come from the same response, so the stored timezone and its name stay
        // paired.
        userPreferencesRepository.setFacilityTimezone(response.timezone)
        userPreferencesRepository.timezoneName = response.timezoneName

        return response
    }
}
