/*
 * Declares two calls kept apart from the main API. One is a password-reset request with a
 * caller-built body, returned as a Deferred. The other is a suspend facility lookup that posts
 * email and type as URL-encoded form fields.
 */
package com.norvitor.benesse.services.api

import com.norvitor.benesse.model.FacilityResource
import com.norvitor.benesse.model.ForgotResponse

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ForgotPassApiService {
    @POST("/api/forgot")
    fun forgotPassword(@Body param: RequestBody): Deferred<ForgotResponse>

    @FormUrlEncoded
    @POST("/api/get_facilities_new")
    suspend fun loadFacilities(
        @Field("email") email: String,
        @Field("type") type: String
    ): FacilityResource
}
