/*
 * Loads the family member's notifications on the IO dispatcher and publishes either the list or
 * the thrown exception through two LiveData fields. Each call to loadNotifications launches an
 * independent coroutine tied to viewModelScope.
 */
package com.norvitor.benesse.familymember.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvitor.benesse.domain.usecase.LoadFamilyMemberNotificationsUseCase
import com.norvitor.benesse.model.nurse.NotificationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class NotificationViewModel : ViewModel() {

    private val loadFamilyMemberNotificationsUseCase: LoadFamilyMemberNotificationsUseCase by inject(LoadFamilyMemberNotificationsUseCase::class.java)
    val notificationLiveData = MutableLiveData<List<NotificationModel>>()
    val errorLiveData = MutableLiveData<Throwable>()

    fun loadNotifications(){
        viewModelScope.launch(Dispatchers.IO){
            try {
                val notifications = loadFamilyMemberNotificationsUseCase()
                notificationLiveData.postValue(notifications)
            }catch (e:Exception){
                e.printStackTrace()
                // The error field receives the exception itself, and notificationLiveData keeps
                // whatever list it last held.
                errorLiveData.postValue(e)
            }
        }
    }

}
