/*
 * Serves the nurse home screen: plain getters read the Stripe public key, the facility logo and a
 * reward-point value from the injected preferences repository, and loadPreferences fetches
 * preferences on an IO coroutine and publishes them through preferenceLiveData.
 */
package com.norvitor.benesse.nurse.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norvitor.benesse.common.viewmodel.CommonHomeViewModel
import com.norvitor.benesse.domain.entities.Preferences
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.usecase.LoadPreferencesUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

class HomeNurseViewModel : CommonHomeViewModel() {
    /**
     * Koin injects this lazily, on first access, so it is not resolved when the view model is
     * built.
     */
    private val loadPreferencesUseCase: LoadPreferencesUseCase by KoinJavaComponent.inject(
        LoadPreferencesUseCase::class.java
    )
    private val userPreferenceRepository: UserPreferencesRepository by KoinJavaComponent.inject(
        UserPreferencesRepository::class.java
    )

    val preferenceLiveData = MutableLiveData<Preferences?>()

    fun getStripePublicKey(): String? = userPreferenceRepository.stripePublicKey

    /**
     * A null key, an empty key and a key of only whitespace all give false.
     */
    fun isPaymentAvailable(): Boolean = !getStripePublicKey().isNullOrBlank()

    fun getFacilityLogo(): String? = userPreferenceRepository.selectedFacilityLogo

    fun getRewardsPointCheck(): Int = userPreferenceRepository.getRewardPointCheck()

    fun loadPreferences() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val preferences = loadPreferencesUseCase.invoke()
                // postValue is used because this runs on an IO thread, where setValue would throw.
                preferenceLiveData.postValue(preferences)
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure, observers get null rather than no update, so they can end any
                // waiting state.
                preferenceLiveData.postValue(null)
            }
        }
    }
}
