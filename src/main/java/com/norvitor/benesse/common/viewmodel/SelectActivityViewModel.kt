/*
 * Loads the facility list on an IO thread, stores it in user preferences and publishes it, or
 * publishes the error instead. Saving the user's chosen facility is a separate direct call.
 * Results reach callers only through the two LiveData fields.
 */
package com.norvitor.benesse.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvitor.benesse.domain.entities.Facility
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.usecase.LoadFacilityListUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class SelectActivityViewModel : ViewModel() {
    private val userPreferencesRepository: UserPreferencesRepository by inject(UserPreferencesRepository::class.java)
    private val loadFacilityListUseCase: LoadFacilityListUseCase by inject(LoadFacilityListUseCase::class.java)

    val facilitiesLiveData = MutableLiveData<List<Facility>>()
    val facilitiesLoadingErrorLiveData = MutableLiveData<Throwable>()

    fun saveSelectedFacility(facility: Facility) {
        userPreferencesRepository.saveSelectedFacility(facility)
    }

    fun loadFacilityList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val facilityList = loadFacilityListUseCase.invoke()
                // Stored before it is published, so an observer that reads preferences on
                // receiving the list already finds it saved.
                userPreferencesRepository.saveFacilityList(facilityList)

                // postValue is required here because this runs off the main thread, where setValue
                // would throw.
                facilitiesLiveData.postValue(facilityList)

            } catch (e: Exception) {
                e.printStackTrace()

                // Any failure from loading or saving ends here, and no list is posted for that
                // attempt.
                facilitiesLoadingErrorLiveData.postValue(e)
            }
        }
    }
}
