/*
 * Declares the suspending chat operations: posting one message with an optional multipart image,
 * and reading a conversation as a list of ChatModel.
 */
package com.norvitor.benesse.domain.repositories

import com.norvitor.benesse.model.ChatModel
import okhttp3.MultipartBody

interface FamilyMemberRepository {
    suspend fun addChatMessage(
        appUserId: String?, residentId: String?,
        facilityId: String?, message: String?, image: MultipartBody.Part?
    ): ChatModel

    suspend fun getChatMessages(appUserId: String, residentId: String, facilityId: String): List<ChatModel>
}
