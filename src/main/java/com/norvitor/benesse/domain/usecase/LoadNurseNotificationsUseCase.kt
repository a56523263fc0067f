/*
 * Loads nurse notifications for explicitly given user and facility ids rather than the stored
 * ones, and lets JSONException from the repository reach the caller.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.NursesRepository
import com.norvitor.benesse.model.nurse.NotificationModel
import org.json.JSONException

class LoadNurseNotificationsUseCase(
    private val nursesRepository: NursesRepository
) {
    @Throws(JSONException::class)
    suspend operator fun invoke(appUserId: String, facilityId: String): List<NotificationModel> =
        nursesRepository.loadNursesNotification(appUserId, facilityId)
}
