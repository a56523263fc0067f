/*
 * Fetches the signed-in nurse's notifications for the stored facility and hands the outcome to
 * observers through two LiveData streams. Each call to loadNursesNotifications starts a new
 * coroutine on the IO dispatcher inside viewModelScope, so the work stops when the ViewModel is
 * cleared. A successful load posts the list, and any exception posts the error instead.
 */
package com.norvitor.benesse.nurse.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.usecase.LoadNurseNotificationsUseCase
import com.norvitor.benesse.model.nurse.NotificationModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent.inject

class NurseNotificationsViewModel : ViewModel() {
    private val userPreferencesRepository: UserPreferencesRepository by inject(UserPreferencesRepository::class.java)

    /**
     * Both IDs are read from preferences on first access and then cached for this ViewModel's
     * lifetime, so later preference changes are not seen here.
     */
    val facilityId: String by lazy { userPreferencesRepository.getFacilityId() }
    val appUserId: String by lazy { userPreferencesRepository.getUserId() }

    private val loadNurseNotificationsUseCase: LoadNurseNotificationsUseCase by inject(
        LoadNurseNotificationsUseCase::class.java
    )

    val notificationsLiveData = MutableLiveData<List<NotificationModel>>()
    val notificationsLoadingErrorLiveData = MutableLiveData<Throwable>()

    fun loadNursesNotifications() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val notifications = loadNurseNotificationsUseCase(appUserId, facilityId)
                // postValue is used because this runs off the main thread; if several values are
                // posted before the main thread runs, observers get only the last one.
                notificationsLiveData.postValue(notifications)
            } catch (e: Exception) {
                e.printStackTrace()
                notificationsLoadingErrorLiveData.postValue(e)
            }
        }
    }

}
