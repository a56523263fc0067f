/*
 * Declares support calls. Two PUTs send a caller-built body to the mobile-token path, one fetches
 * reward history by facility and nurse, and one is a bodiless live-status GET. All four suspend,
 * and the token calls return Response<Any>, so callers check the status rather than a typed body.
 */
package com.norvitor.benesse.services.api

import com.norvitor.benesse.model.ReceivedRewardList

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface SupportApiService {
    @PUT("/api/mobile-token")
    suspend fun logout(@Body body: RequestBody): Response<Any>

    @PUT("api/mobile-token")
    suspend fun updateFirebaseToken(@Body body: RequestBody): Response<Any>

    @GET("/api/rewardlist")
    suspend fun loadNurseRewardsHistory(@Query("facility_id") facilityId: String, @Query("nurse_id") nurseId: String): ReceivedRewardList

    @GET("/api/live_status")
    suspend fun sendLiveStatus()
}
