/*
 * Reads and saves chat records for a resident through a DatabaseHandler built from the stored
 * Context. Each call opens its own handler and closes it in a finally block, even when a query or
 * insert throws.
 */
package com.norvitor.benesse.services.storage

import android.content.Context

import com.norvitor.benesse.domain.storage.FamilyMemberStorage
import com.norvitor.benesse.help.DatabaseHandler
import com.norvitor.benesse.model.ChatModel

class FamilyMemberStorageImpl(private val context: Context) : FamilyMemberStorage {



    override suspend fun getChat(residentId: String): List<ChatModel> {
        val databaseHandler = DatabaseHandler(context)
        return try {
            databaseHandler.getCustomerChat(residentId)
        } finally {
            databaseHandler.close()
        }
    }

    override suspend fun saveChatModel(models: List<ChatModel>) {
        val databaseHandler = DatabaseHandler(context)
        try {
            // Inserts each model in list order, one call per model; an empty list only opens and
            // closes the handler.
            models.forEach {
                databaseHandler.insertCustomerChat(it)
            }
        } finally {
            databaseHandler.close()
        }
    }
}
