/*
 * Loads the video meeting invites for one resident as seen by the current nurse user at the
 * current facility, drawing the user and facility ids from preferences.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.NursesRepository
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.model.nurse.NurseInviteVideoModel

class LoadNurseVideoMeetingsUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val nursesRepository: NursesRepository
) {
    /**
     * Order is user id, facility id, resident id.
     */
    suspend operator fun invoke(residentId: String): List<NurseInviteVideoModel> = nursesRepository.loadNursesVideoMeetings(
        userPreferencesRepository.getUserId(),
        userPreferencesRepository.getFacilityId(),
        residentId
    )
}
