/*
 * Asks the auth service to start password recovery and returns its Message. The email, user type
 * and facility id all come from the caller, not from preferences.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.service.AuthService
import org.json.JSONException

class ForgotPasswordUseCase(
    private val authService: AuthService
) {
    @Throws(JSONException::class)
    suspend operator fun invoke(email: String, userType: String, facilityId: String): Message =
        authService.forgotPassword(
            email, userType, facilityId
        )
}
