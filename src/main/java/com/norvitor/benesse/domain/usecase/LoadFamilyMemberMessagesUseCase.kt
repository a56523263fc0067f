/*
 * Loads the sent messages for the current family member by passing the stored user id to the
 * family member service.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.FamilyMemberService
import com.norvitor.benesse.model.SendMessageModel

class LoadFamilyMemberMessagesUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val familyMemberService: FamilyMemberService,
) {
    /**
     * No facility id is passed here, unlike the notification and event loaders.
     */
    suspend operator fun invoke(): List<SendMessageModel> = familyMemberService.loadFamilyMemberMessages(
        userPreferencesRepository.getUserId()
    )
}
