/*
 * Serves chat messages between an app user and a resident, with local storage acting as a cache in
 * front of ApiService. Reading returns the stored messages when any exist for the resident.
 * Otherwise it fetches them from the API, converts each one to a ChatModel and saves the list.
 * Sending posts a multipart request and stores the single message that comes back. Both paths turn
 * ids into strings with toString().
 */
package com.norvitor.benesse.services.repositories

import com.norvitor.benesse.domain.repositories.FamilyMemberRepository
import com.norvitor.benesse.domain.storage.FamilyMemberStorage
import com.norvitor.benesse.model.ChatModel
import com.norvitor.benesse.services.api.ApiService
import com.norvitor.benesse.services.api.SupportApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class FamilyMemberRepositoryImpl(private val supportApiService: SupportApiService,
                                 private val familyMemberStorage: FamilyMemberStorage,
                                 private val apiService: ApiService
): FamilyMemberRepository {

    override suspend fun getChatMessages(
        appUserId: String,
        residentId: String,
        facilityId: String
    ): List<ChatModel> {
        // The cache is looked up by residentId alone; appUserId and facilityId matter only on a
        // cache miss.
        val response = familyMemberStorage.getChat(residentId)
        if(response.isNotEmpty()){
            return response
        } else {
            // The literal "2" is passed as the fourth argument, and addChatMessage sends the same
            // value.
            val requestApi = apiService.loadChatMessages(appUserId, residentId, facilityId, "2")
            val messageResponse = requestApi.resource
            val chatModelList: MutableList<ChatModel> = mutableListOf()
            for (chatMessage in messageResponse) {
                var chat = ChatModel()
                chat.appuserid = chatMessage.appuserid.toString()
                chat.chat_align = chatMessage.chat_align
                chat.facility_id = chatMessage.facility_id.toString()
                chat.family_id = chat.family_id
                chat.image = chatMessage.image
                chat.status = chatMessage.view_status
                chat.message = chatMessage.message
                chat.id = chatMessage.id.toString()
                chat.resident_id = chatMessage.resident_id.toString()
                chatModelList.add(chat)
            }

            // The list is saved only after it is fully built, so an exception during the request
            // leaves storage unchanged. An empty API result is saved and returned as an empty
            // list.
            familyMemberStorage.saveChatModel(chatModelList)
            return chatModelList
        }
    }

    override suspend fun addChatMessage(
        appUserId: String?,
        residentId: String?,
        facilityId: String?,
        text: String?,
        image: MultipartBody.Part?
    ): ChatModel {
        // The !! operators throw NullPointerException before any request is made if facilityId,
        // appUserId or residentId is null. A null text is sent as "-".
        val requestApi = apiService.sendMessage(
                facilityId!!.toRequestBody("text/plain".toMediaType()),
                appUserId!!.toRequestBody("text/plain".toMediaType()),
                residentId!!.toRequestBody("text/plain".toMediaType()),
                (text ?: "-").toRequestBody("text/plain".toMediaType()),
                image,
                "right".toRequestBody("text/plain".toMediaType()),
                "2".toRequestBody("text/plain".toMediaType())
        )


        // first() throws NoSuchElementException when the resource list is empty, and nothing is
        // stored in that case.
        val chatMessage = requestApi.await().resource.first()

        var chat = ChatModel()
        chat.appuserid = chatMessage.appuserid.toString()
        chat.chat_align = chatMessage.chat_align
        chat.facility_id = chatMessage.facility_id.toString()
        chat.family_id = chat.family_id
        chat.image = chatMessage.image
        chat.status = chatMessage.view_status
        chat.message = chatMessage.message
        chat.id = chatMessage.id.toString()
        chat.resident_id = chatMessage.resident_id.toString()

        familyMemberStorage.saveChatModel(listOf(chat))

        return chat
    }
}
