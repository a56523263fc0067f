/*
 * Passes a new password straight to the nurse service's change call and returns its Message,
 * adding no stored ids.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.service.NurseService
import org.json.JSONException

class ChangeNursePasswordUseCase(
    private val nurseService: NurseService
) {
    @Throws(JSONException::class)
    suspend operator fun invoke(password: String): Message = nurseService.changePassword(password)
}
