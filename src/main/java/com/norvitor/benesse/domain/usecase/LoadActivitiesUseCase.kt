/*
 * Returns the activity types for the given facility id straight from the nurses repository, with
 * no preferences lookup.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.NursesRepository
import com.norvitor.benesse.model.ActivityType

class LoadActivitiesUseCase(
    private val nursesRepository: NursesRepository
) {

    suspend operator fun invoke(facilityId: String): List<ActivityType> =
        nursesRepository.loadActivities(facilityId)

}
