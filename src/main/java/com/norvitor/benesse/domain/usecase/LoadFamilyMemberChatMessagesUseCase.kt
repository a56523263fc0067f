/*
 * Loads the chat messages between the current user and one resident in the current facility,
 * taking the user and facility ids from preferences.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.FamilyMemberRepository
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.model.ChatModel

class LoadFamilyMemberChatMessagesUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val familyMemberRepository: FamilyMemberRepository
) {
    /**
     * Arguments go in user id, resident id, facility id order.
     */
    suspend operator fun invoke(residentId: String): List<ChatModel> = familyMemberRepository.getChatMessages(
        userPreferencesRepository.getUserId(),
        residentId,
        userPreferencesRepository.getFacilityId()
    )
}
