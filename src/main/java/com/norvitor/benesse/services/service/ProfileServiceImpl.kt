/*
 * Forwards profile updates, preference loading and password changes to ApiService and turns each
 * response into a Boolean or a domain object. A profile update counts as successful when the
 * response's error flag is false.
 */
package com.norvitor.benesse.services.service

import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.entities.Preferences
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.ProfileService
import com.norvitor.benesse.services.api.ApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ProfileServiceImpl(
    private val apiService: ApiService,
    private val userPreferencesRepository: UserPreferencesRepository
) :
    ProfileService {

    override suspend fun updateNurseProfile(
        currentEmail: String,
        newEmail: String,
        newPhone: Long,
        facilityId: String,
        nurseId: Long,
        photo: MultipartBody.Part?
    ): Boolean {
        // A nurse update without a photo goes to a separate endpoint, so a null photo never
        // reaches the multipart call.
        val result = if (photo != null) {
            apiService.updateNurseProfile(
                nurseId, newPhone, newEmail, currentEmail, facilityId, photo
            )
        } else {
            apiService.updateNurseProfileNoPhoto(
                nurseId, newPhone, newEmail, currentEmail, facilityId
            )
        }
        return !result.error
    }

    override suspend fun updateFamilyMemberProfile(
        currentEmail: String,
        newEmail: String,
        newPhone: Long,
        facilityId: String,
        appUserId: Long,
        photo: MultipartBody.Part?
    ): Boolean {
        // Unlike the nurse update, a null photo is passed straight to the same endpoint here.
        val result = apiService.updateFamilyMemberProfile(
            appUserId,
            newPhone,
            newEmail,
            currentEmail,
            facilityId,
            photo
        )
        return !result.error
    }

    override suspend fun loadPreferences(facilityId: String): Preferences {
        val result = apiService.loadPreferences(facilityId)
        // Only the first resource entry is used, and first() throws NoSuchElementException if the
        // list is empty.
        val preferences = result.resource.first()
        return Preferences(
            preferences.id,
            preferences.rewards_program_sub,
            preferences.video_chat_sub,
            preferences.push_notification_sub
        )
    }

    /**
     * The new password is sent as a one-field JSON body, and the response message is wrapped
     * unchanged in a Message.
     */
    override suspend fun changePassword(password: String): Message {
        val jsonParam = JSONObject()
        jsonParam.put("password", password)
        val body: RequestBody =
            jsonParam.toString().toRequestBody("application/json".toMediaType())

        val result = apiService.changePassword(body).await()
        return Message(result.message)
    }
}
