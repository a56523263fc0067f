/*
 * Suspending storage that saves lists of chat models and returns the chat models for one resident.
 */
package com.norvitor.benesse.domain.storage

import com.norvitor.benesse.model.ChatModel

interface FamilyMemberStorage {
    suspend fun saveChatModel(models: List<ChatModel>
    )

    suspend fun getChat(residentId: String): List<ChatModel>
}
