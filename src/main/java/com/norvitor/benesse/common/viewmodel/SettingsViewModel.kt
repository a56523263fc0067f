/*
 * Reads profile fields from user preferences and runs a logout whose path depends on the user type
 * and on connectivity. Construction posts the stored photo, if there is one, to
 * profilePhotoLiveData. Logout reports true or false through logoutResultLiveData. Both post from
 * IO coroutines, so observers get the values later on the main thread.
 */
package com.norvitor.benesse.common.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.usecase.LogoutUseCase
import com.norvitor.benesse.nurse.offline.getOnlineConstraints
import com.norvitor.benesse.nurse.offline.isInternetAvailableKotlinOnly
import com.norvitor.benesse.nurse.offline.worker.LogOutWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class SettingsViewModel : ViewModel() {

    private val userPreferencesRepository: UserPreferencesRepository by inject(UserPreferencesRepository::class.java)
    private val logoutUseCase: LogoutUseCase by inject(LogoutUseCase::class.java)
    val logoutResultLiveData = MutableLiveData<Boolean>()

    val profilePhotoLiveData = MutableLiveData<String>()

    init {
        retrievePhoto()
    }

    private val workManager: WorkManager by inject(WorkManager::class.java)

    fun getFacilityId(): String {
        return userPreferencesRepository.getFacilityId()
    }

    fun getAppUserId(): String {
        return userPreferencesRepository.getUserId()
    }

    fun getEmail(): String {
        return userPreferencesRepository.email
    }

    fun getPhone(): String {
        return userPreferencesRepository.phoneNumber
    }

    fun getPhoto(): String? {
        return userPreferencesRepository.photo
    }

    /**
     * Joined with one space, so an empty first name leaves a leading space: "" and "Lee" give "
     * Lee".
     */
    fun getFullName(): String {
        return "${userPreferencesRepository.firstName} ${userPreferencesRepository.lastName}"
    }

    fun retrievePhoto() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null or empty photo posts nothing, so observers keep their previous value, or none
            // at startup.
            if (!getPhoto().isNullOrEmpty()) {
                profilePhotoLiveData.postValue(getPhoto())
            }
        }
    }

    fun logout(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // "Family" users always log out through the use case, whatever the connectivity.
                // Other users use it only when online and take the local path when offline.
                when {
                    userPreferencesRepository.userType == "Family" -> {
                        logoutResultLiveData.postValue(logoutUseCase.invoke())
                    }
                    !isInternetAvailableKotlinOnly(context) -> {
                        // Offline: queue the logout for when the network is back and log out locally
                        val logoutWorker = OneTimeWorkRequest.Builder(LogOutWorker::class.java)
                            .setConstraints(getOnlineConstraints())
                            .build()
                        // The request runs only once the online constraints are met, so the
                        // server-side logout is deferred while local state is cleared straight
                        // away.
                        workManager.enqueue(logoutWorker)

                        userPreferencesRepository.logout()
                        logoutResultLiveData.postValue(true)
                    }
                    else -> {
                        logoutResultLiveData.postValue(logoutUseCase.invoke())
                    }
                }
            } catch (throwable: Exception) {
                throwable.printStackTrace()
                // Any exception from the use case or from queueing posts false instead of ending
                // the coroutine unreported.
                logoutResultLiveData.postValue(false)
            }
        }
    }
}
