/*
 * Loads the nurse's message list, publishes it through messagesLiveData, and for each message
 * starts a separate coroutine that fetches that resident and family thread and preloads its images
 * into Glide's cache. The list is posted without waiting for those preloads, and their failures
 * are only printed. A failure to load the list itself is posted to messagesLoadingErrorLiveData,
 * and messagesLiveData keeps its earlier value.
 */
package com.norvitor.benesse.nurse.viewmodels

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norvitor.benesse.domain.usecase.LoadNurseChatMessagesUseCase
import com.norvitor.benesse.domain.usecase.LoadNurseMessagesUseCase
import com.norvitor.benesse.model.SendMessageModel
import com.bumptech.glide.Glide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

class MessageViewModel : ViewModel() {
    private val loadNurseChatMessagesUseCase: LoadNurseChatMessagesUseCase by KoinJavaComponent.inject(
        LoadNurseChatMessagesUseCase::class.java
    )
    private val loadNurseMessagesUseCase: LoadNurseMessagesUseCase by KoinJavaComponent.inject(
        LoadNurseMessagesUseCase::class.java
    )

    val messagesLiveData = MutableLiveData<List<SendMessageModel>>()
    val messagesLoadingErrorLiveData = MutableLiveData<Throwable>()

    /**
     * The context is handed to Glide from a background thread, so it should outlive the preload.
     */
    private fun loadNurseChatMessages(residentId: String, familyId: String, context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // A failed preload only misses the cache; the list itself is loaded elsewhere.
            try {
                val messages = loadNurseChatMessagesUseCase.invoke(residentId, familyId)
                // Preload chat images into Glide's cache
                messages.forEach {
                    // Entries whose image is exactly "-" are skipped, so no request is made for
                    // them.
                    if (it.image != "-") {
                        // downloadOnly fetches the image at 500 by 500 into the cache without
                        // showing it, so a later display of the same URL can come from the cache.
                        Glide.with(context).load(it.image).downloadOnly(500,500)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadNursesMessages(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val messages = loadNurseMessagesUseCase.invoke()
                messages.forEach { message ->
                    val residentId = message.resident_id
                    val familyId = message.family_id
                    // Each call launches its own coroutine and returns at once, so with three
                    // messages three preloads run alongside this loop and do not delay the post
                    // below.
                    loadNurseChatMessages(residentId, familyId, context)
                }
                messagesLiveData.postValue(messages)
            } catch (e: Exception) {
                e.printStackTrace()
                // Only errors from loading the list reach this handler; errors in the per-message
                // preloads are caught inside their own coroutines.
                messagesLoadingErrorLiveData.postValue(e)
            }
        }
    }

}
