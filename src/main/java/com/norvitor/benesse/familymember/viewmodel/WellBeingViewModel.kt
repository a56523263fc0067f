/*
 * Fetches the loved ones for a given user type on the IO dispatcher and posts them, ordered by
 * last name, to lovedOnesLiveData. Any exception goes to lovedOnesLoadingErrorLiveData instead.
 */
package com.norvitor.benesse.familymember.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvitor.benesse.domain.usecase.LoadLovedOnesForUserUseCase
import com.norvitor.benesse.model.LovedOnesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class WellBeingViewModel : ViewModel() {
    private val loadLovedOnesForUserUseCase: LoadLovedOnesForUserUseCase by inject(
        LoadLovedOnesForUserUseCase::class.java
    )
    val lovedOnesLiveData = MutableLiveData<List<LovedOnesModel>>()
    val lovedOnesLoadingErrorLiveData = MutableLiveData<Throwable>()
    fun loadLovedOnesForUser(userType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // sortedWith is stable, so "smith" and "Smith" keep the order the use case
                // returned them in. Sorting happens on the IO thread before the single postValue.
                val lovedOnes = loadLovedOnesForUserUseCase.invoke(userType)
                // Sort by last name, ignoring case
                lovedOnesLiveData.postValue(lovedOnes.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.last_name }))
            } catch (e: Exception) {
                e.printStackTrace()
                lovedOnesLoadingErrorLiveData.postValue(e)
            }
        }
    }
}
