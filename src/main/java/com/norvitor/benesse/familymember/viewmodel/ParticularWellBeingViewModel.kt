/*
 * Fetches one resident's activities as a list of WellBeingModel off the main thread and posts the
 * outcome to either the list field or the error field. It also exposes the selected facility logo
 * straight from preferences.
 */
package com.norvitor.benesse.familymember.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.usecase.LoadResidentActivitiesUseCase
import com.norvitor.benesse.model.WellBeingModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class ParticularWellBeingViewModel : ViewModel() {

    private val loadResidentActivitiesUseCase: LoadResidentActivitiesUseCase by inject(LoadResidentActivitiesUseCase::class.java)
    private val userPreferencesRepository: UserPreferencesRepository by inject(UserPreferencesRepository::class.java)
    /**
     * This is not cached, so each call reads the repository property again.
     */
    fun getLogo() = userPreferencesRepository.selectedFacilityLogo
    val wellBeingModelsLiveData = MutableLiveData<List<WellBeingModel>>()
    val wellBeingModelsErrorLiveData = MutableLiveData<Throwable>()

    /**
     * The residentId is passed to the use case unchanged, and overlapping calls may post their
     * lists in either order.
     */
    fun loadResidentActivities(residentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val wellBeingList = loadResidentActivitiesUseCase(residentId)
                wellBeingModelsLiveData.postValue(wellBeingList)
            } catch (e: Exception) {
                e.printStackTrace()
                // The list field keeps its last value, so observers must clear or hide it
                // themselves when an error arrives.
                wellBeingModelsErrorLiveData.postValue(e)
            }
        }
    }
}
