/*
 * Passes a new password straight to the profile service's change call and returns its Message,
 * adding no stored ids.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.service.ProfileService
import org.json.JSONException

class ChangePasswordUseCase(
    private val profileService: ProfileService
) {
    @Throws(JSONException::class)
    suspend operator fun invoke(password: String): Message = profileService.changePassword(password)
}
