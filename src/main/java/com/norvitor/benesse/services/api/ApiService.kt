/*
 * Declares the main Retrofit interface for the app's backend, with paths, query parameters, form
 * fields and multipart parts set by annotations. Two call styles are mixed here. Methods returning
 * Deferred hand back a pending result that the caller must await, while suspend methods pause
 * until the reply arrives. Methods returning Response<T> expose the status code without throwing
 * on non-2xx replies. Suspend methods that return a bare type yield only the decoded body and
 * throw on an HTTP error.
 */
package com.norvitor.benesse.services.api

import com.norvitor.benesse.domain.entities.FacilityResponse
import com.norvitor.benesse.model.ActivityType
import com.norvitor.benesse.model.ChargePaymentResult
import com.norvitor.benesse.model.ChatMessageResource
import com.norvitor.benesse.model.CreatedEvent
import com.norvitor.benesse.model.EventUpdateResponse
import com.norvitor.benesse.model.LovedOnesList
import com.norvitor.benesse.model.Message
import com.norvitor.benesse.model.MessageResource
import com.norvitor.benesse.model.PreferencesResource
import com.norvitor.benesse.model.RedeemRewardsResource
import com.norvitor.benesse.model.ResidentList
import com.norvitor.benesse.model.ResidentsActivityResource
import com.norvitor.benesse.model.ResourceMessage
import com.norvitor.benesse.model.SaveResidentStateResponse
import com.norvitor.benesse.model.ScoredPointsResource
import com.norvitor.benesse.model.SendMessageResponse
import com.norvitor.benesse.model.SetUpFamilyResource
import com.norvitor.benesse.model.TimeSlotResource
import com.norvitor.benesse.model.Token
import com.norvitor.benesse.model.family.FamilyMember
import com.norvitor.benesse.model.family.FamilyMemberEventsPerDayResource
import com.norvitor.benesse.model.family.FamilyMemberNotifications
import com.norvitor.benesse.model.family.MealSlots
import com.norvitor.benesse.model.nurse.ApproveMessageResponse
import com.norvitor.benesse.model.nurse.Nurse
import com.norvitor.benesse.model.nurse.NurseMessageList
import com.norvitor.benesse.model.nurse.NurseNotificationResource
import com.norvitor.benesse.model.nurse.NurseRewardResource
import com.norvitor.benesse.model.nurse.NurseVideoEventResource
import com.norvitor.benesse.model.nurse.RequestCallResponse
import com.norvitor.benesse.model.nurse.UpdateNurseProfileResult

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    /**
     * The body is sent as built by the caller, who picks its content type. getFacility below posts
     * to the same path and decodes the reply as FacilityResponse.
     */
    @POST("/api/login_custom")
    fun getToken(@Body param: RequestBody): Deferred<Token>

    /**
     * Shares its path with getUserAsync. The caller picks the model, Nurse here or FamilyMember
     * there, that the same reply is decoded into.
     */
    @GET("/api/user")
    fun getNurseAsync(): Deferred<Nurse>

    @GET("/api/user")
    fun getUserAsync(): Deferred<FamilyMember>

    @POST("/api/nurseannouncements")
    fun loadNurseNotifications(@Body param: RequestBody): Deferred<NurseNotificationResource>

    /**
     * Decodes into the same NurseNotificationResource type as the nurse announcements call above.
     */
    @POST("/api/familyannouncements")
    fun loadFamilyMemberNotifications(@Body param: RequestBody): Deferred<NurseNotificationResource>

    @GET("/api/notifyfamily")
    fun loadFamilyMemberMessages(@Query("appuserid") appuserid: String): Deferred<FamilyMemberNotifications>

    /**
     * Both reward lookups here take the user and facility as query parameters and differ only in
     * path and result type.
     */
    @GET("/api/myrewards")
    fun loadNurseRewards(
        @Query("appuserid") appuserid: String,
        @Query("facility_id") facilityId: String
    ): Deferred<NurseRewardResource>

    @GET("/api/redeemRewards")
    fun loadNurseRedeedmRewards(
        @Query("appuserid") appuserid: String,
        @Query("facility_id") facilityId: String
    ): Deferred<RedeemRewardsResource>

    @POST("/api/usedRewards")
    fun loadUsedRewards(@Body body: RequestBody): Deferred<ResourceMessage>

    /**
     * Uses PUT, unlike the other body-carrying account calls here, which use POST.
     */
    @PUT("/api/password-update")
    fun changePassword(@Body param: RequestBody): Deferred<Message>

    @GET("/api/getRewards")
    fun loadScoredPoints(@Query("appuserid") appuserid: String): Deferred<ScoredPointsResource>

    @POST("/api/lovedones")
    fun getLovedOnes(@Body param: RequestBody): Deferred<LovedOnesList>

    @POST("/api/lovedonesforuser")
    fun loadLovedOnesForUser(@Body param: RequestBody): Deferred<LovedOnesList>

    @POST("/api/lovedonesave")
    fun acceptLovedOnes(@Body param: RequestBody): Deferred<MessageResource>

    @POST("/api/family")
    fun setUpFamily(@Body param: RequestBody): Deferred<SetUpFamilyResource>

    /**
     * Each text field is its own RequestBody part; the image part carries its own name and headers.
     */
    @Multipart
    @POST("/api/threads")
    fun sendMessage(
        @Part("facility_id") facilityId: RequestBody,
        @Part("appuserid") appUserId: RequestBody,
        @Part("resident_id") residentId: RequestBody,
        @Part("message") message: RequestBody,
        @Part image: MultipartBody.Part?,
        @Part("chat_align") chatAlign: RequestBody,
        @Part("usertype") userType: RequestBody
    ): Deferred<SendMessageResponse>

    /**
     * Carries the offline header, as do the other GETs marked with it below.
     */
    @GET("/api/threads")
    @Headers("offline: true")
    suspend fun loadChatMessages(
        @Query("appuserid") appUserId: String,
        @Query("resident_id") residentId: String,
        @Query("facility_id") facilityId: String,
        @Query("usertype") usertype: String
    ): ChatMessageResource

    /**
     * A null photo part is left out of the request, so the profile can be updated without an
     * image.
     */
    @Multipart
    @POST("/api/updatefamily")
    suspend fun updateFamilyMemberProfile(
        @Part("id") id: Long,
        @Part("phone") phone: Long,
        @Part("typed_email") typedEmail: String,
        @Part("saved_email") savedEmail: String,
        @Part("facility_id") facilityId: String,
        @Part photo: MultipartBody.Part?
    ): UpdateNurseProfileResult

    /**
     * The photo part is required here. updateNurseProfileNoPhoto posts to the same path with the
     * fields as query parameters and no body.
     */
    @Multipart
    @POST("/api/updatenurse")
    suspend fun updateNurseProfile(
        @Part("id") id: Long,
        @Part("phone") phone: Long,
        @Part("typed_email") typedEmail: String,
        @Part("saved_email") savedEmail: String,
        @Part("facility_id") facilityId: String,
        @Part photo: MultipartBody.Part
    ): UpdateNurseProfileResult

    @POST("/api/updatenurse")
    suspend fun updateNurseProfileNoPhoto(
        @Query("id") id: Long,
        @Query("phone") phone: Long,
        @Query("typed_email") typedEmail: String,
        @Query("saved_email") savedEmail: String,
        @Query("facility_id") facilityId: String
    ): UpdateNurseProfileResult

    @GET("/api/wellbeing-statuses")
    @Headers("offline: true")
    fun loadActivities(@Query("facility_id") facilityId: String): Deferred<List<ActivityType>>

    /**
     * Callers that omit the ordering arguments get the defaults, which sort newest first by
     * created_at.
     */
    @GET("/api/residentactivities")
    fun loadResidentActivities(
        @Query("resident_id") resident_id: String,
        @Query("order_col") order_col: String = "created_at",
        @Query("order_dir") order_dir: String = "desc"
    ): Deferred<ResidentsActivityResource>

    /**
     * The facility ID is URL-encoded into the path rather than sent as a query parameter.
     */
    @GET("/api/get_lovedonesfornurse/{facility_id}")
    @Headers("offline: true")
    suspend fun loadResidents(@Path("facility_id") facilityId: String): ResidentList

    /**
     *  Preferences
     */

    @GET("/api/preferences")
    @Headers("offline: true")
    suspend fun loadPreferences(@Query("facility_id") facilityId: String): PreferencesResource


    /**
     *         Chat messages as nurse
     */

    @GET("/api/notification")
    @Headers("offline: true")
    suspend fun loadNurseMessages(
        @Query("appuserid") appuserid: String,
        @Query("facility_id") facilityId: String
    ): NurseMessageList


    /**
     *         EVENTS
     */

    @GET("/api/events/available-slots")
    fun loadAvailableTimeSlots(
        @Query("facility_id") facilityId: String,
        @Query("date") date: String
    ): Deferred<TimeSlotResource>

    @GET("/api/events/meal-slots")
    fun loadMealSlotsAsync(@Query("facility_id") facilityId: String): Deferred<MealSlots>

    /**
     * Posts with no body, passing the facility only as a query parameter. It decodes into the same
     * MealSlots type as loadMealSlotsAsync.
     */
    @POST("/api/events/custom_slots")
    suspend fun getCustomSlots(@Query("facility_id") facilityId: String): MealSlots

    /**
     * requestEvent below posts to the same path but suspends and returns a Response<CreatedEvent>.
     */
    @POST("/api/events/request-call")
    fun requestNurseCallAsync(@Body param: RequestBody): Deferred<RequestCallResponse>

    @POST("/api/events/request-update")
    fun requestEventUpdateAsync(@Body param: RequestBody): Deferred<EventUpdateResponse>

    /**
     * The Response wrapper lets the caller read the status code and the error body when creation
     * is refused.
     */
    @POST("/api/events")
    suspend fun addEvent(@Body param: RequestBody): Response<CreatedEvent>

    @POST("/api/events/request-call")
    suspend fun requestEvent(@Body param: RequestBody): Response<CreatedEvent>

    /**
     * Filters by user only, with no facility or resident parameter.
     */
    @GET("/api/events/request-list")
    fun loadPendingListAsync(
        @Query("appuserid") appuserid: String
    ): Deferred<FamilyMemberEventsPerDayResource>

    @GET("/api/events/video-member")
    fun loadFamilyMemberEvents(
        @Query("facility_id") facilityId: String,
        @Query("appuserid") appuserid: String,
        @Query("resident_id") resident_id: String
    ): Deferred<FamilyMemberEventsPerDayResource>

    /**
     * The Kotlin parameter is named appuserid, but it is sent under the query name nurse_id.
     */
    @GET("/api/events/video-nurse")
    fun loadVideoMeetings(
        @Query("facility_id") facilityId: String,
        @Query("nurse_id") appuserid: String,
        @Query("resident_id") resident_id: String
    ): Deferred<NurseVideoEventResource>

    /**
     * Takes the same body style and result type as rejectMessage, and only the path differs.
     */
    @POST("/api/events/approve-message")
    suspend fun approveMessage(@Body param: RequestBody): ApproveMessageResponse

    @POST("/api/events/reject-message")
    suspend fun rejectMessage(@Body param: RequestBody): ApproveMessageResponse


    /**
     * All nine values go as query strings on a POST with no body. Each one is non-null, so callers
     * must supply a string even for unused fields.
     */
    @POST("/api/wellbeing-update")
    suspend fun saveResidentState(
        @Query("facility_id") facilityId: String,
        @Query("nurse_id") nurseId: String,
        @Query("resident_id") residentId: String,
        @Query("type") activityType: String,
        @Query("activity") activity: String,
        @Query("mood_type") moodType: String,
        @Query("mood") mood: String,
        @Query("comments") comment: String,
        @Query("emoji_url") emojiUrl: String
    ): Response<SaveResidentStateResponse>

    @POST("/api/chargepayment")
    fun chargePayment(@Body param: RequestBody): Deferred<ChargePaymentResult>

    @POST("/api/login_custom")
    suspend fun getFacility(@Body param: RequestBody): Response<FacilityResponse>

    /**
     * Sends one URL-encoded field and returns Unit. Only success or failure of the call matters to
     * the caller.
     */
    @FormUrlEncoded
    @POST("/api/app_version")
    suspend fun sendAppVersion(@Field("app_version") version: String)
}
