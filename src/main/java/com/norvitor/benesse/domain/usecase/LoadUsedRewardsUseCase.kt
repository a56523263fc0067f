/*
 * Passes the caller's JSON parameters unchanged to the nurses repository to load used rewards,
 * returning its Message as is.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.repositories.NursesRepository
import org.json.JSONObject

class LoadUsedRewardsUseCase(
    private val nursesRepository: NursesRepository
) {
    suspend operator fun invoke(jsonParam: JSONObject): Message {
        return nursesRepository.loadUsedRewards(jsonParam)
    }
}
