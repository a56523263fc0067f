/*
 * Extends the shared home view model with a payment-availability check and a background load of
 * preferences. Payment counts as available only while a Stripe public key is stored, and
 * loadPreferences reports its result solely through preferenceLiveData.
 */
package com.norvitor.benesse.familymember.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norvitor.benesse.common.viewmodel.CommonHomeViewModel
import com.norvitor.benesse.domain.entities.Preferences
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.usecase.LoadPreferencesUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent.inject

class HomeViewModel : CommonHomeViewModel() {
    private val loadPreferencesUseCase by inject<LoadPreferencesUseCase>(LoadPreferencesUseCase::class.java)
    private val userPreferenceRepository by inject<UserPreferencesRepository>(UserPreferencesRepository::class.java)

    val preferenceLiveData = MutableLiveData<Preferences?>()

    val stripePublicKey: String?
        get() = userPreferenceRepository.stripePublicKey

    val facilityLogo: String get() = userPreferenceRepository.selectedFacilityLogo

    /**
     * Null, empty and whitespace-only keys all count as unavailable.
     */
    fun isPaymentAvailable(): Boolean {
        return !stripePublicKey.isNullOrBlank()
    }

    /**
     * Runs on the IO dispatcher inside viewModelScope; on failure null is posted, replacing any
     * earlier preferences held by preferenceLiveData.
     */
    fun loadPreferences() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = loadPreferencesUseCase.invoke()
                preferenceLiveData.postValue(result)
            } catch (exception: Exception) {
                exception.printStackTrace()
                preferenceLiveData.postValue(null)
            }
        }
    }
}
