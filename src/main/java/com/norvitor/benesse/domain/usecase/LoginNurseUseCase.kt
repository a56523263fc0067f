/*
 * Logs a nurse in. It gets an auth token for the stored facility and saves that token with the
 * user type "Staff". It then loads the nurse, stores them and registers the stored firebaseToken
 * under the nurse's id.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.entities.Nurse
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.AuthService

class LoginNurseUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val authService: AuthService
) {
    suspend operator fun invoke(email: String, password: String, token: String): Nurse {
        // Get token
        val tokenResponse = authService.getToken(
            email = email,
            password = password,
            authType = "nurse",
            facilityId = userPreferencesRepository.getFacilityId()
        )

        // The token and user type are saved before getNurse runs, so if a later call throws, they
        // stay saved even though no nurse is returned.
        userPreferencesRepository.saveToken(tokenResponse)
        userPreferencesRepository.saveUserType("Staff")

        // Get nurse data
        val nurse = authService.getNurse(
            email = email,
            authType = "nurse",
            password = password
        )

        userPreferencesRepository.saveNurse(nurse)
        // The id is converted to a String for registration.
        authService.addUserToken(
            nurse.id.toString(),
            userPreferencesRepository.firebaseToken
        )
        return nurse
    }
}
