/*
 * Holds account and facility details read from the injected user preferences repository, and runs
 * two background jobs whose results reach the UI only through LiveData. Loading loved ones turns
 * the use case's records into display names, and charging a payment posts a success flag. Neither
 * job returns a value, so callers must observe the LiveData to see outcomes. Exceptions are caught
 * inside the coroutine and become an error post or a false result.
 */
package com.norvitor.benesse.familymember.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.usecase.ChargePaymentUseCase
import com.norvitor.benesse.domain.usecase.LoadLovedOnesForUserUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent.inject

class FundTransferViewModel : ViewModel() {
    private val userPreferencesRepository by inject<UserPreferencesRepository>(UserPreferencesRepository::class.java)
    private val chargePaymentUseCase by inject<ChargePaymentUseCase>(ChargePaymentUseCase::class.java)
    private val loadLovedOnesForUserUseCase by inject<LoadLovedOnesForUserUseCase>(LoadLovedOnesForUserUseCase::class.java)

    val lovedOnesLiveData = MutableLiveData<List<String>?>()
    val lovedOnesLoadingErrorLiveData = MutableLiveData<Throwable?>()
    val chargePaymentResultLiveData = MutableLiveData<Boolean>()

    /**
     * Unlike the getters below, fullName is built once at construction, so later changes to the
     * stored names are not picked up.
     */
    val fullName: String = (userPreferencesRepository.firstName + " " + userPreferencesRepository.lastName)
    val facilityId: String get() = userPreferencesRepository.getFacilityId()
    val appUserId: String get() = userPreferencesRepository.getUserId()
    val email: String get() = userPreferencesRepository.email
    val facilityLogo: String get() = userPreferencesRepository.selectedFacilityLogo
    val facilityName: String get() = userPreferencesRepository.selectFacilityName

    val stripePublicKey: String?
        get() = userPreferencesRepository.stripePublicKey

    var selectedResident: String? = null

    /**
     * Runs on the IO dispatcher inside viewModelScope, so the job is cancelled when the view model
     * is cleared; an exception posts false, the same value as a declined charge.
     */
    fun chargePayment(description: String, amount: String, cardId: String, selectedResidents: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = chargePaymentUseCase.invoke(description, amount, cardId, selectedResidents)
                chargePaymentResultLiveData.postValue(result)
            } catch (exception: Exception) {
                exception.printStackTrace()
                chargePaymentResultLiveData.postValue(false)
            }
        }
    }

    fun loadLovedOnesForUser(userType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = loadLovedOnesForUserUseCase.invoke(userType)
                val list = mutableListOf<String>()
                // With an empty result the posted list stays empty, so "To Facility" appears only
                // when at least one loved one exists; two records give a three-entry list.
                if (result.isNotEmpty()) {
                    // The facility itself is offered as the first recipient
                    list.add("To Facility")
                    for (lovedOne in result) {
                        val name = lovedOne.first_name + " " + lovedOne.last_name
                        list.add(name)
                    }
                }
                // postValue is needed because this runs off the main thread; on failure this list
                // is left unchanged and the error goes to its own LiveData.
                lovedOnesLiveData.postValue(list)
            } catch (exception: Exception) {
                exception.printStackTrace()
                lovedOnesLoadingErrorLiveData.postValue(exception)
            }
        }
    }
}
