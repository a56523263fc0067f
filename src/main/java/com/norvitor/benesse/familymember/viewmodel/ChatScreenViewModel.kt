/*
 * Loads and sends chat messages for one resident, running each network call in its own coroutine
 * on the IO dispatcher. Loaded lists are posted to messagesLiveData, and failures from loading or
 * sending are posted to messagesErrorLiveData. sendImage wraps a file path in a multipart image
 * part and passes it to sendMessage. When no image is given, sendMessage substitutes a placeholder
 * part, and after a successful send it calls loadChatMessages so the list includes the new
 * message.
 */
package com.norvitor.benesse.familymember.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.usecase.LoadFamilyMemberChatMessagesUseCase
import com.norvitor.benesse.domain.usecase.SendMessageUseCase
import com.norvitor.benesse.model.ChatModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import org.koin.java.KoinJavaComponent.inject

class ChatScreenViewModel: ViewModel() {
    private val userPreferencesRepository: UserPreferencesRepository by inject(UserPreferencesRepository::class.java)
    private val loadFamilyMemberChatMessagesUseCase: LoadFamilyMemberChatMessagesUseCase by inject(LoadFamilyMemberChatMessagesUseCase::class.java)
    private val sendMessageUseCase: SendMessageUseCase by inject(SendMessageUseCase::class.java)

    val messagesLiveData = MutableLiveData<List<ChatModel>>()
    val messagesErrorLiveData = MutableLiveData<Throwable>()

    fun getLogo() = userPreferencesRepository.selectedFacilityLogo

    fun loadChatMessages(residentId:String){
        viewModelScope.launch (Dispatchers.IO){
            try {
                messagesLiveData.postValue(loadFamilyMemberChatMessagesUseCase(residentId))
            } catch (ex:Exception){
                ex.printStackTrace()
                messagesErrorLiveData.postValue(ex)
            }
        }
    }

    fun sendImage(residentId:String, path:String) {
        viewModelScope.launch (Dispatchers.IO){
            val file = File(path)
            val requestFile: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
            // The whole path becomes the part's filename, sent under the form field "image", which
            // is the same field name the placeholder part uses.
            val body = MultipartBody.Part.createFormData("image", path, requestFile)
            // This starts another coroutine, so this one finishes without waiting for the send to
            // complete.
            sendMessage(residentId, body, null)
        }
    }

    /**
     * image defaults to null but message has no default, so every caller must pass message, even
     * as null.
     */
    fun sendMessage(residentId:String, image: MultipartBody.Part? = null, message: String?) {
        viewModelScope.launch (Dispatchers.IO){
            try {
                if(image==null) {
                    // Placeholder part when no image is attached
                    val body = MultipartBody.Part.createFormData("image", "-")
                    sendMessageUseCase(residentId,body,message)
                } else
                    sendMessageUseCase(residentId,image,message)

                // The reload runs in its own coroutine and is not awaited, so a load failure is
                // posted by loadChatMessages rather than caught here.
                loadChatMessages(residentId)
            } catch (ex:Exception){
                // A send failure goes to messagesErrorLiveData; the list is not reloaded.
                ex.printStackTrace()
                messagesErrorLiveData.postValue(ex)
            }
        }
    }
}
