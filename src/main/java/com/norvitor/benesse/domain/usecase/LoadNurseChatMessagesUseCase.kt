/*
 * Loads the chat messages for one resident and family id at the current facility from the nurse
 * repository.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.NursesRepository
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.model.ChatModel

class LoadNurseChatMessagesUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val nursesRepository: NursesRepository
) {
    /**
     * familyId is passed as both the first and the fourth argument; only the facility id comes
     * from preferences, and the user id is not read.
     */
    suspend operator fun invoke(residentId: String, familyId: String): List<ChatModel> = nursesRepository.loadChatMessages(
        familyId,
        residentId,
        userPreferencesRepository.getFacilityId(),
        familyId
    )
}
