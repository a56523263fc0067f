/*
 * Returns the nurse's reward history for the given user and facility ids by direct delegation to
 * the nurse repository, with no preference lookups.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.NursesRepository
import com.norvitor.benesse.model.HistoryRewardModel

class LoadNurseRewardsHistoryUseCase(
    private val nursesRepository: NursesRepository
) {
    suspend operator fun invoke(appUserId: String, facilityId: String): List<HistoryRewardModel> =
        nursesRepository.loadNurseRewardsHistory(appUserId, facilityId)
}
