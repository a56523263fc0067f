/*
 * Loads the family member's messages off the main thread and publishes them through LiveData.
 * Observers watch sendMessagesLiveData for the list and sendMessagesErrorLiveData for a thrown
 * exception, then call loadFamilyMemberMessages; each call starts a fresh load.
 */
package com.norvitor.benesse.familymember.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvitor.benesse.domain.usecase.LoadFamilyMemberMessagesUseCase
import com.norvitor.benesse.model.SendMessageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class SendMessageViewModel : ViewModel() {
    private val loadFamilyMemberMessagesUseCase: LoadFamilyMemberMessagesUseCase by inject(
        LoadFamilyMemberMessagesUseCase::class.java
    )
    val sendMessagesLiveData = MutableLiveData<List<SendMessageModel>>()
    val sendMessagesErrorLiveData = MutableLiveData<Throwable>()
    fun loadFamilyMemberMessages() {
        // The coroutine runs on the IO dispatcher, so results go out with postValue. The launch is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val messages = loadFamilyMemberMessagesUseCase.invoke()
                sendMessagesLiveData.postValue(messages)
            } catch (e: Exception) {
                e.printStackTrace()
                sendMessagesErrorLiveData.postValue(e)
            }
        }
    }
}
