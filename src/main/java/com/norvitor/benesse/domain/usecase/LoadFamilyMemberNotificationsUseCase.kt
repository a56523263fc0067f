/*
 * Loads notifications for the current family member in the current facility, with both ids read
 * from preferences before the service call.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.FamilyMemberService
import com.norvitor.benesse.model.nurse.NotificationModel
import org.json.JSONException

class LoadFamilyMemberNotificationsUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val familyMemberService: FamilyMemberService,
) {
    /**
     * Declares JSONException for Java callers; any such exception from the service call passes
     * through uncaught here.
     */
    @Throws(JSONException::class)
    suspend operator fun invoke(): List<NotificationModel> = familyMemberService.loadFamilyMemberNotifications(
        userPreferencesRepository.getUserId(),
        userPreferencesRepository.getFacilityId(),
    )
}
