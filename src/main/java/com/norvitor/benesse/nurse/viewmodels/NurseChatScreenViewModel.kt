/*
 * Runs the chat screen for one resident and family thread: it loads the thread's messages and
 * approves or rejects a message. When the device is online, approval calls the use case, posts the
 * returned text and then reloads the thread. When offline, the request is stored as WorkManager
 * input and queued with network constraints, and the view model posts the offline string and hides
 * progress. Observers get results through four LiveData fields; messages and errors are kept in
 * separate fields.
 */
package com.norvitor.benesse.nurse.viewmodels

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.norvitor.benesse.R
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.usecase.ApproveMessageUseCase
import com.norvitor.benesse.domain.usecase.LoadNurseChatMessagesUseCase
import com.norvitor.benesse.model.ChatModel
import com.norvitor.benesse.nurse.offline.getOnlineConstraints
import com.norvitor.benesse.nurse.offline.isInternetAvailableKotlinOnly
import com.norvitor.benesse.nurse.offline.worker.ApproveMessageWorker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

import timber.log.Timber

class NurseChatScreenViewModel : ViewModel() {
    private val loadNurseChatMessagesUseCase: LoadNurseChatMessagesUseCase by KoinJavaComponent.inject(
        LoadNurseChatMessagesUseCase::class.java
    )
    private val userPreferenceRepository: UserPreferencesRepository by KoinJavaComponent.inject(
        UserPreferencesRepository::class.java
    )
    private val approveMessageUseCase: ApproveMessageUseCase by KoinJavaComponent.inject(
        ApproveMessageUseCase::class.java
    )

    private val workManager: WorkManager by KoinJavaComponent.inject(WorkManager::class.java)

    fun getLogo(): String = userPreferenceRepository.selectedFacilityLogo
    fun getUserId(): String = userPreferenceRepository.getUserId()
    fun getFacilityId(): String = userPreferenceRepository.getFacilityId()

    /**
     * Each successful load replaces the whole list rather than adding to it.
     */
    val messagesLiveData = MutableLiveData<List<ChatModel>>()
    val messagesErrorLiveData = MutableLiveData<Throwable>()
    /**
     * Only the offline approval path sets this, always to true.
     */
    val progressHiddenLiveData = MutableLiveData<Boolean>()
    /**
     * Holds the use case's text after an online approval, the offline string when the request is
     * queued, and null when approval throws.
     */
    val approveMessageResultLiveData = MutableLiveData<String?>()

    fun loadNurseChatMessages(residentId: String, familyId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val messages = loadNurseChatMessagesUseCase.invoke(residentId, familyId)
                messagesLiveData.postValue(messages)
            } catch (e: Exception) {
                e.printStackTrace()
                messagesErrorLiveData.postValue(e)
                Timber.e(e)
            }
        }
    }

    /**
     * isApproved defaults to true, so a rejection must pass false, and familyId is used only to
     * reload the thread after an online approval.
     */
    fun approveMessage(
        threadId: String,
        residentId: String,
        context: Context,
        isApproved: Boolean = true,
        familyId: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Connectivity is checked once, at call time; if it is lost after this point, the
                // use case call can fail and lands in the catch below.
                if (!isInternetAvailableKotlinOnly(context)) {
                    // Save the request data for later
                    val inputData = workDataOf(
                        "threadId" to threadId,
                        "residentId" to residentId,
                        "isApproved" to isApproved,
                    )

                    val networkRequest = OneTimeWorkRequest.Builder(
                        ApproveMessageWorker::class.java
                    ).setInputData(inputData)
                        .setConstraints(getOnlineConstraints())
                        .build()

                    // The job waits until the online constraints are met; no reload is started
                    // here, so the list stays as it was.
                    workManager.enqueue(networkRequest)
                    approveMessageResultLiveData.postValue(context.getString(R.string.action_offline))
                    progressHiddenLiveData.postValue(true)
                    // This ends only this coroutine, not approveMessage, which has already
                    // returned to its caller.
                    return@launch
                }
                val messageText = approveMessageUseCase.invoke(
                    threadId = threadId,
                    residentId = residentId,
                    isApproved = isApproved
                )
                approveMessageResultLiveData.postValue(messageText)
                // This starts a new coroutine to refresh the thread, so the result text can reach
                // observers before the updated messages do.
                loadNurseChatMessages(residentId, familyId)
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.e(e)
                // The error is not sent to messagesErrorLiveData; a null result is the only
                // failure signal observers of approval get.
                approveMessageResultLiveData.postValue(null)
            }
        }
    }
}
