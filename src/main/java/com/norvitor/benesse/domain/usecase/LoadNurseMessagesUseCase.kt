/*
 * Loads the messages for the current nurse user at the current facility, reading both ids from
 * preferences and passing them to the nurse repository.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.NursesRepository
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.model.SendMessageModel

class LoadNurseMessagesUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val nursesRepository: NursesRepository
) {
    suspend operator fun invoke(): List<SendMessageModel> = nursesRepository.loadNurseMessages(
        userPreferencesRepository.getUserId(),
        userPreferencesRepository.getFacilityId(),
    )
}
