/*
 * Loads the loved ones linked to a user and accepts a loved-one request, and reports each
 * operation to the UI through its own pair of LiveData fields: one for the result and one for the
 * error. Each call runs its use case on the IO dispatcher inside viewModelScope, so the work is
 * cancelled when the ViewModel is cleared. Results are delivered with postValue, because the
 * coroutine is not on the main thread. Koin resolves the dependencies on first use. facilityId and
 * appUserId are read from preferences once and then cached.
 */
package com.norvitor.benesse.familymember.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.usecase.AcceptLovedOnesUseCase
import com.norvitor.benesse.domain.usecase.LoadLovedOnesUseCase
import com.norvitor.benesse.model.LovedOnesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class LovedOnesViewModel : ViewModel() {
    private val userPreferencesRepository: UserPreferencesRepository by inject(UserPreferencesRepository::class.java)
    private val loadLovedOnesUseCase: LoadLovedOnesUseCase by inject(LoadLovedOnesUseCase::class.java)
    private val acceptLovedOnesUseCase : AcceptLovedOnesUseCase by inject(AcceptLovedOnesUseCase::class.java)
    val acceptLovedOnesLiveData = MutableLiveData<Message>()
    val acceptLovedOnesErrorLiveData = MutableLiveData<Throwable>()
    val lovedOnesLiveData = MutableLiveData<List<LovedOnesModel>>()
    val lovedOnesLoadingErrorLiveData = MutableLiveData<Throwable>()

    /**
     * Read from preferences on first access only, so a facility change saved later is not seen by
     * this instance.
     */
    val facilityId: String by lazy {
        userPreferencesRepository.getFacilityId()
    }
    val appUserId: String by lazy {
        userPreferencesRepository.getUserId()
    }
     fun loadLovedOnes(userType:String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var loved_One = loadLovedOnesUseCase(userType)
                // Sorted by last name, ignoring case
                loved_One = loved_One.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER){it.last_name})
                // If several loads finish before the main thread runs, LiveData coalesces the
                // posts and observers may see only the last list.
                lovedOnesLiveData.postValue(loved_One)
            } catch (e: Exception) {
                e.printStackTrace()
                lovedOnesLoadingErrorLiveData.postValue(e)
            }
        }
    }

    /**
     * The three strings are passed to the use case unchanged, and nothing here checks them.
     */
    fun acceptLovedOnes(userType: String, checkedStatusPosition: String, residentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var message = acceptLovedOnesUseCase(userType,checkedStatusPosition,residentId)
                // This is posted only on success, so it keeps its previous message when a later
                // call fails.
                acceptLovedOnesLiveData.postValue(message)
            } catch (e: Exception) {
                e.printStackTrace()
                acceptLovedOnesErrorLiveData.postValue(e)
            }
        }
    }


}
