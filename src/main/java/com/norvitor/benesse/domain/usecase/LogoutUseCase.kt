/*
 * Logs the stored user out on the server and clears local preferences only when the server reports
 * success.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.CommonService

class LogoutUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val apiService: CommonService
){
    suspend operator fun invoke(): Boolean {
        val userId = userPreferencesRepository.getUserId()
        val isLogoutSuccess = apiService.logout(userId)

        // A false result leaves the local session data in place and is passed back to the caller.
        if (isLogoutSuccess) {
            userPreferencesRepository.logout()
        }
        return isLogoutSuccess
    }
}
