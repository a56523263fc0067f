/*
 * Logs a family member in. It gets an auth token for the stored facility and saves that token with
 * the user type "Family". It then loads the family member, stores them and registers the stored
 * firebaseToken under the member's id.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.entities.FamilyMember
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.AuthService

class LoginFamilyMemberUseCase(
    private val authService: AuthService,
    private val userPreferencesRepository: UserPreferencesRepository
) {
    suspend operator fun invoke(email: String, password: String,token:String): FamilyMember {
        val tokenResponse = authService.getToken(
            email = email,
            password = password,
            authType = "family",
            facilityId = userPreferencesRepository.getFacilityId()
        )

        // The token and user type are saved before getUser runs, so if a later call throws, they
        // stay saved even though no family member is returned.
        userPreferencesRepository.saveToken(tokenResponse)
        userPreferencesRepository.saveUserType("Family")

        val familyMember = authService.getUser(
            email = email,
            authType = "family",
            password = password
        )
        userPreferencesRepository.saveFamilyMember(familyMember)
        // The id is converted to a String for registration.
        authService.addUserToken(
            familyMember.id.toString(),
            userPreferencesRepository.firebaseToken
        )
        return familyMember
    }
}
