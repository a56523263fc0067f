/*
 * Declares the suspending authentication calls. These exchange credentials for a Token and refresh
 * that Token. They also register a Firebase token for an app user, fetch a FamilyMember or Nurse,
 * look up a facility number, and request a password reset.
 */
package com.norvitor.benesse.domain.service

import com.norvitor.benesse.domain.entities.FamilyMember
import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.entities.Nurse
import com.norvitor.benesse.domain.entities.Token
import org.json.JSONException

interface AuthService {
    suspend fun getToken(
        email: String,
        password: String,
        authType: String,
        facilityId: String
    ): Token

    /**
     * Declared to throw JSONException. It takes the refresh token and a provider and returns a new
     * Token.
     */
    @Throws(JSONException::class)
    suspend fun refreshToken(refreshToken: String, provider: String): Token
    suspend fun addUserToken(appUserId: String, firebase: String)
    /**
     * getUser and getNurse both also require the password.
     */
    suspend fun getUser(email: String, authType: String, password: String): FamilyMember
    /**
     * Returns a nullable Int, so callers must handle null.
     */
    suspend fun getFacility(
        email: String,
        password: String,
        provider: String
    ): Int?

    suspend fun getNurse(
        email: String,
        authType: String,
        password: String
    ): Nurse

    @Throws(JSONException::class)
    suspend fun forgotPassword(
        email: String,
        userType: String,
        facilityId: String
    ): Message
}
