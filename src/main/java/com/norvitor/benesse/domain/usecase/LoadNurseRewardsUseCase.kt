/*
 * Returns the nurse rewards for the caller-supplied user and facility ids by delegating directly
 * to the nurse repository.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.NursesRepository
import com.norvitor.benesse.model.nurse.NurseRewardModel

class LoadNurseRewardsUseCase(private val nursesRepository: NursesRepository) {
    suspend operator fun invoke(appUserId: String, facilityId: String): List<NurseRewardModel> =
        nursesRepository.loadNurseRewards(appUserId, facilityId)
}
