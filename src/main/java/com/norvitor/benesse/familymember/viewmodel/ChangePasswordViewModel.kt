/*
 * Changes the account password in a coroutine on the IO dispatcher and reports every outcome
 * through messageLiveData. When a connection is detected, the use case runs at once and its
 * Message is posted. Otherwise the password is handed to ChangePasswordWorker through WorkManager,
 * and an offline notice is posted instead. Any exception becomes a Message that carries its text.
 */
package com.norvitor.benesse.familymember.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.norvitor.benesse.R
import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.usecase.ChangePasswordUseCase
import com.norvitor.benesse.nurse.offline.getOnlineConstraints
import com.norvitor.benesse.nurse.offline.isInternetAvailableKotlinOnly
import com.norvitor.benesse.nurse.offline.worker.ChangePasswordWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class ChangePasswordViewModel: ViewModel() {
    private val changePasswordUseCase : ChangePasswordUseCase by inject(ChangePasswordUseCase::class.java)
    /**
     * The value is set with postValue from the background coroutine, so observers receive it on
     * the main thread.
     */
    val messageLiveData = MutableLiveData<Message>()
    private val workManager: WorkManager by inject(WorkManager::class.java)

    fun changePassword(password:String, context: Context){
        viewModelScope.launch(Dispatchers.IO){
            try{
                if(isInternetAvailableKotlinOnly(context)) {
                    messageLiveData.postValue(changePasswordUseCase(password))
                } else {
                    // The worker's input data stores the password under the key "password", so it
                    // must be read back with that same key.
                    val inputData = workDataOf("password" to password)

                    val onlineWorkRequest =
                        OneTimeWorkRequest.Builder(ChangePasswordWorker::class.java)
                            .setInputData(inputData)
                            .setConstraints(getOnlineConstraints())
                            .build()

                    workManager.enqueue(onlineWorkRequest)

                    messageLiveData.postValue(
                        Message(
                            context.getString(R.string.action_offline)))
                }

            } catch (ex:Exception){
                ex.printStackTrace()
                // ex.message can be null, and then the Message is built with null text.
                messageLiveData.postValue(Message(ex.message))
            }
        }
    }
}
