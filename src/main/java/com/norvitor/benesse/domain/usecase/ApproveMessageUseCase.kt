/*
 * Approves or rejects a message thread for a resident through the nurse service. It adds the
 * stored user and facility ids and returns the service's nullable string.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.NurseService

class ApproveMessageUseCase(
    private val nurseService: NurseService,
    private val userPreferencesRepository: UserPreferencesRepository
) {
    suspend operator fun invoke(
        threadId: String, residentId: String, isApproved: Boolean = true
    ): String? {
        val userId = userPreferencesRepository.getUserId()
        val facilityId = userPreferencesRepository.getFacilityId()

        // isApproved defaults to true, so a call with only threadId and residentId approves.
        // Passing false sends the same four arguments to rejectMessage instead.
        return when (isApproved) {
            true -> nurseService.approveMessage(threadId, userId, facilityId, residentId)
            false -> nurseService.rejectMessage(threadId, userId, facilityId, residentId)
        }
    }
}
