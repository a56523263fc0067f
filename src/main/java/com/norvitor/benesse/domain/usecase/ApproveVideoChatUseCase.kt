/*
 * Forwards a video chat decision for a thread and resident to the nurse service and returns its
 * nullable string. It inserts the user and facility ids from preferences.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.NurseService
import org.json.JSONException

class ApproveVideoChatUseCase(
    private val nurseService: NurseService,
    private val userPreferencesRepository: UserPreferencesRepository
) {
    /**
     * status is passed on unchanged as a string and is not checked here, so the nurse service
     * decides which values it accepts.
     */
    @Throws(JSONException::class)
    suspend operator fun invoke(
        threadId: String,
        residentId: String,
        status: String
    ): String? = nurseService.approveVideoChat(
        threadId,
        userPreferencesRepository.getUserId(),
        userPreferencesRepository.getFacilityId(),
        residentId,
        status
    )
}
