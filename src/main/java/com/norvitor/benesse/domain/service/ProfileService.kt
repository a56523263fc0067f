/*
 * Declares the suspending profile calls: loading a facility's Preferences, changing the password,
 * and updating a nurse or family member profile with a new email, a new phone and an optional
 * multipart photo.
 */
package com.norvitor.benesse.domain.service

import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.entities.Preferences
import okhttp3.MultipartBody
import org.json.JSONException

interface ProfileService {

    suspend fun loadPreferences(facilityId: String): Preferences

    @Throws(JSONException::class)
    suspend fun changePassword(password: String): Message

    /**
     * newPhone and nurseId are Long even though ids elsewhere are Strings.
     */
    suspend fun updateNurseProfile(
        currentEmail: String,
        newEmail: String,
        newPhone: Long,
        facilityId: String,
        nurseId: Long,
        photo: MultipartBody.Part?
    ): Boolean

    /**
     * Has the same shape as updateNurseProfile, except the final id is appUserId. The photo may be
     * null, and the Boolean reports the outcome.
     */
    suspend fun updateFamilyMemberProfile(
        currentEmail: String,
        newEmail: String,
        newPhone: Long,
        facilityId: String,
        appUserId: Long,
        photo: MultipartBody.Part?
    ): Boolean
}
