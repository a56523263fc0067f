/*
 * Loads the stored facility's meal slots through the nurse service. Before returning them, it
 * saves the timezone fields they carry into user preferences.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.NurseService
import com.norvitor.benesse.model.family.MealSlots

class CaregiverMealSlots(
    private val nurseService: NurseService,
    private val userPreferencesRepository: UserPreferencesRepository
) {
    suspend operator fun invoke(): MealSlots = nurseService.loadMealSlots(
        userPreferencesRepository.getFacilityId()
    ).also {
        // Both timezone values are overwritten on each successful load, so later preference reads
        // see the latest response.
        userPreferencesRepository.run {
            setFacilityTimezone(it.timezone)
            timezoneName = it.timezoneName
        }
    }
}
