package com.norvitor.benesse.common.viewmodel

import androidx.lifecycle.ViewModel

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.usecase.RefreshCalendarUseCase

import org.koin.java.KoinJavaComponent.inject

class SplashViewModel : ViewModel() {

    private val userPreferencesRepository: UserPreferencesRepository by inject(
        UserPreferencesRepository::class.java
    )

    private val refreshCalendarUseCase: RefreshCalendarUseCase by inject(
        RefreshCalendarUseCase::class.java
    )

    // User credentials from user preferences repository

    fun getAppUserId(): String? = userPreferencesRepository.getUserId()
    /**
     * Both getters are nullable, so callers must handle a missing user id or type.
     */
    fun getUserType(): String? = userPreferencesRepository.userType

    /**
     * Switches no dispatcher here, so the caller's scope sets the thread and cancellation. A failed
     * refresh (offline, backend unreachable) leaves the stored facility as it is.
     */
    suspend fun refreshCalendar() {
        try {
            refreshCalendarUseCase.invoke()
        } catch (e: Exception) {
            //Routing goes on with the stored facility.
        }
    }

}
