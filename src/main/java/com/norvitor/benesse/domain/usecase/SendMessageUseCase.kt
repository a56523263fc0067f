/*
 * Sends a chat message from the current user to a resident. It reads the user and facility ids
 * from stored preferences and passes them, with the text and optional image, to the family member
 * repository.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.FamilyMemberRepository
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import okhttp3.MultipartBody

class SendMessageUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val familyMemberRepository: FamilyMemberRepository
) {
    /**
     * Both message and image are nullable and are forwarded unchanged; nothing here checks either
     * of them.
     */
    suspend operator fun invoke(residentId: String, image: MultipartBody.Part?, message: String?) {
        familyMemberRepository.addChatMessage(
            userPreferencesRepository.getUserId(),
            residentId,
            userPreferencesRepository.getFacilityId(),
            message,
            image
        )
    }
}
