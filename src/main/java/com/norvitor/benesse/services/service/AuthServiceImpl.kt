/*
 * Authenticates users, refreshes tokens, resets passwords and loads profiles through three
 * injected API interfaces. Each request method builds a small JSONObject, turns it into an
 * application/json request body and passes it to one API call. getFacility and getToken send the
 * same username, password, grant type and provider, and getToken also sends a facility id.
 * refreshToken uses the same token endpoint with a refresh grant instead of credentials. getUser
 * and getNurse copy the snake_case profile fields of the response into domain entities, and the
 * class keeps no state beyond the three services.
 */
package com.norvitor.benesse.services.service

import com.norvitor.benesse.domain.entities.FacilityResponse
import com.norvitor.benesse.domain.entities.FamilyMember
import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.entities.Nurse
import com.norvitor.benesse.domain.entities.Token
import com.norvitor.benesse.domain.service.AuthService
import com.norvitor.benesse.services.api.ApiService
import com.norvitor.benesse.services.api.ForgotPassApiService
import com.norvitor.benesse.services.api.SupportApiService
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import timber.log.Timber

class AuthServiceImpl(
    private val apiService: ApiService,
    private val supportApiService: SupportApiService,
    private val forgotPassApiService: ForgotPassApiService
) : AuthService {

    /**
     * Sends the email, role id and facility id, then returns only the message of the first entry
     * in the reply's resource list; first() throws NoSuchElementException if that list is empty.
     */
    override suspend fun forgotPassword(email: String, userType: String, facilityId: String): Message {

        val jsonBody = JSONObject().also {
            it.put("email", email)
            it.put("roleid", userType)
            it.put("facility_id", facilityId)
        }.toString()
        val requestBody = jsonBody.toRequestBody("application/json".toMediaType())
        val result = forgotPassApiService.forgotPassword(requestBody).await()
        return Message(result.resource.first().message)
    }

    override suspend fun addUserToken(appUserId: String, firebase: String) {
        Timber.e("addUserToken(${appUserId}: String, ${firebase}: String)")
        val jsonBody = JSONObject().also {
            val calendar = Calendar.getInstance()
            // The last-login timestamp uses the device's default time zone and locale with a
            // 24-hour clock, so it always has 19 characters in the yyyy-MM-dd HH:mm:ss layout.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val createdAt = simpleDateFormat.format(calendar.time)

            // The body carries only the token, the fixed device type "Android" and the timestamp;
            // appUserId appears only in the log line above.
            it.put("mobile_token", firebase)
            it.put("app_device_type", "Android")
            it.put("app_last_login", createdAt)
        }.toString()
        val requestBody = jsonBody.toRequestBody("application/json".toMediaType())
        supportApiService.updateFirebaseToken(requestBody)
    }

    override suspend fun getFacility(email: String, password: String, provider: String): Int? {
        val jsonBody = JSONObject()
            .also {
                it.put("username", email)
                it.put("password", password)
                it.put("grant_type", "password")
                it.put("provider", provider)
            }.toString()
        val body = jsonBody.toRequestBody("application/json".toMediaType())
        // This call is not awaited as a deferred value, so the raw response object is kept and its
        // error body can be read below.
        val response = apiService.getFacility(body)

        // The facility lookup answers through the error body
        val responseBody = Gson().fromJson(response.errorBody()?.string(), FacilityResponse::class.java)
        // The match is exact and case-sensitive: "Choose facility" gives null, "Facility Id" gives
        // the id from the body, and any other message throws a RuntimeException carrying the HTTP
        // status message.
        return when(responseBody.message) {
            "Choose facility" -> null
            "Facility Id" -> responseBody.id
            else -> throw RuntimeException(response.message())
        }
    }

    override suspend fun getToken(email: String, password: String, provider: String, facilityId: String): Token {
        val jsonBody = JSONObject()
            .also {
                it.put("username", email)
                it.put("password", password)
                it.put("grant_type", "password")
                it.put("provider", provider)
                it.put("facility_id", facilityId)
            }.toString()
        val body = jsonBody.toRequestBody("application/json".toMediaType())
        // await suspends until the deferred call finishes and rethrows any failure of that call,
        // so a failed request ends here as an exception and no Token is built.
        val response = apiService.getToken(body).await()
        // Token takes the type, the access token and the refresh token in this order, and
        // refreshToken builds it the same way.
        return Token(response.token_type, response.access_token, response.refresh_token)
    }

    /**
     * email and authType are not used; the profile comes from the current session, and password is
     * copied from the argument, not from the response.
     */
    override suspend fun getUser(email: String, authType: String, password: String): FamilyMember {
        val response = apiService.getUserAsync().await()
        return FamilyMember(
            id = response.id,
            facilityId = response.facility_id,
            residentIds = response.resident_ids,
            firstName = response.first_name,
            lastName = response.last_name,
            nickName = response.nick_name,
            email = response.email,
            password = password,
            dob = response.dob,
            phone = response.phone,
            photo = response.photo,
            appuser = response.appuser,
            relationshipType = response.relationship_type,
            gender = response.gender
        )
    }

    /**
     * As in getUser, only password comes from the arguments, and every other field is copied from
     * the nurse response under its camelCase or original name.
     */
    override suspend fun getNurse(email: String, authType: String, password: String): Nurse {
        val response =
            apiService.getNurseAsync().await()
        return Nurse(
            id = response.id,
            facilityId = response.facility_id,
            residentIds = response.resident_ids,
            firstName = response.first_name,
            lastName = response.last_name,
            email = response.email,
            password = password,
            dob = response.dob,
            phone = response.phone,
            photo = response.photo,

            address_1 = response.address_1,
            address_2 = response.address_2,
            city = response.city,
            hireDate = response.hire_date,
            position = response.position,
            roleId = response.role_id,
            active = response.active,
            rewardPoints = response.reward_points,
            createdAt = response.created_at,
            updatedAt = response.updated_at,
            appLastLogin = response.app_last_login,
            appDeviceType = response.app_device_type,

            mobileToken = response.mobile_token,
            state = response.state,
            rewardpointCheck = response.rewardpoint_check,
            update_pass = response.update_pass,
            zipcode = response.zipcode
        )
    }

    /**
     * Calls the same endpoint as getToken with grant_type refresh_token and no username, password
     * or facility id, and builds the Token from the new type, access and refresh strings in the
     * response.
     */
    override suspend fun refreshToken(refreshToken: String, provider: String): Token {
        val jsonBody = JSONObject()
            .also {
                it.put("refresh_token", refreshToken)
                it.put("grant_type", "refresh_token")
                it.put("provider", provider)
            }.toString()
        val body = jsonBody.toRequestBody("application/json".toMediaType())
        val response = apiService.getToken(body).await()
        return Token(response.token_type, response.access_token, response.refresh_token)
    }
}
