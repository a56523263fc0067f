/*
 * Loads custom slot resources through an injected use case and publishes them through LiveData, so
 * observers receive each completed load.
 */
package com.norvitor.benesse.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvitor.benesse.domain.usecase.LoadCustomSlotsUseCase
import com.norvitor.benesse.model.family.Resource
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class VideoChatBaseViewModel: ViewModel() {
    private val loadCustomSlotsUseCase: LoadCustomSlotsUseCase by KoinJavaComponent.inject(LoadCustomSlotsUseCase::class.java)

    val customSlotsLiveData = MutableLiveData<List<Resource>>()

    fun getCustomSlots() {
        viewModelScope.launch {
            // The value setter needs the main thread, which viewModelScope's default dispatcher
            // provides; clearing the ViewModel cancels a pending load.
            customSlotsLiveData.value = loadCustomSlotsUseCase.invoke()
        }
    }
}
