/*
 * Loads the rewards a nurse can redeem for the given user and facility ids, passing them straight
 * to the nurse repository.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.entities.RedeemReward
import com.norvitor.benesse.domain.repositories.NursesRepository

class LoadNurseRedeemRewardsUseCase(private val nursesRepository: NursesRepository) {
    suspend operator fun invoke(appUserId: String, facilityId: String): List<RedeemReward> =
        nursesRepository.loadNurseRedeemRewards(appUserId, facilityId)
}
