/*
 * Loads the pending event invitations for the current user, passing only the stored user id to the
 * family member service.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.FamilyMemberService
import com.norvitor.benesse.model.InvitationSubModel

class LoadPendingEventsUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val familyMemberService: FamilyMemberService
) {
    suspend operator fun invoke(): List<InvitationSubModel> =
        familyMemberService.loadPendingList(userPreferencesRepository.getUserId())
}
