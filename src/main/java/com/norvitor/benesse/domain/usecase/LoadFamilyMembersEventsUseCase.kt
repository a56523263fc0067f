/*
 * Loads the event invitations tied to one resident for the current family member, combining the
 * caller's resident id with the stored user and facility ids.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.FamilyMemberService
import com.norvitor.benesse.model.InvitationSubModel

class LoadFamilyMembersEventsUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val familyMemberService: FamilyMemberService,
) {
    /**
     * Order is user id, facility id, then resident id.
     */
    suspend operator fun invoke(residentId: String): List<InvitationSubModel> = familyMemberService.loadFamilyMemberEvents(
        userPreferencesRepository.getUserId(),
        userPreferencesRepository.getFacilityId(),
        residentId,
    )
}
