/*
 * Fetches one app user's scored points by passing the id straight to the nurses repository and
 * returning its result unchanged.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.entities.ScoredPoints
import com.norvitor.benesse.domain.repositories.NursesRepository

class LoadScoredPointsUseCase(
    private val nursesRepository: NursesRepository
) {
    suspend operator fun invoke(appUserId: String): ScoredPoints {
        return nursesRepository.loadScoredPoints(appUserId)
    }
}
