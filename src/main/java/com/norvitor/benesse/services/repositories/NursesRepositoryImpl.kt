/*
 * Adapts the nurse-side remote calls to the model types the rest of the app consumes. Each method
 * makes one request through ApiService or SupportApiService and awaits the result when the call
 * hands back a deferred value. It then copies fields from the response's list into fresh model
 * objects, often turning numeric ids and counts into strings. Two requests send JSON bodies with
 * the application/json media type. The only mutable state is residentID, which only
 * retrieveResidents writes; the other methods can be called in any order.
 */
package com.norvitor.benesse.services.repositories

import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.entities.RedeemReward
import com.norvitor.benesse.domain.entities.ScoredPoints
import com.norvitor.benesse.domain.repositories.NursesRepository
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.model.ActivityType
import com.norvitor.benesse.model.ChatModel
import com.norvitor.benesse.model.HistoryRewardModel
import com.norvitor.benesse.model.SendMessageModel
import com.norvitor.benesse.model.nurse.NotificationModel
import com.norvitor.benesse.model.nurse.NurseInviteVideoModel
import com.norvitor.benesse.model.nurse.NurseRewardModel
import com.norvitor.benesse.model.nurse.NurseWellBeingUpdateModel
import com.norvitor.benesse.services.api.ApiService
import com.norvitor.benesse.services.api.SupportApiService

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * Takes the two API clients and the preferences repository through its constructor and creates
 * none of them itself.
 */
class NursesRepositoryImpl(private val apiService: ApiService,
                           private val supportApiService: SupportApiService,
                           private val userPreferencesRepository: UserPreferencesRepository): NursesRepository {
    // Id of the first resident returned by the last retrieveResidents call
    private var residentID:String = ""

    /**
     * Gets the residents without await and maps each one to a model with only name, photo and id
     * set, so the other fields keep their defaults; a numeric id of 42 becomes "42".
     */
    override suspend fun retrieveResidents(facilityId: String,
                                           appUserId: String,
                                           usertype: String): List<NurseWellBeingUpdateModel> {
        val residentListResult = apiService.loadResidents(facilityId)
        // A facility with no residents leaves residentID unchanged and gives an empty list.
        residentListResult.resource.firstOrNull()?.let { residentID = it.resident_id.toString() }
        return residentListResult.resource.map{residentItem ->
            NurseWellBeingUpdateModel().apply {
                first_name = residentItem.first_name
                last_name = residentItem.last_name
                photo = residentItem.photo
                resident_id = residentItem.resident_id.toString()
            }
        }
    }

    /**
     * Returns the awaited activity list as the service delivers it, with no mapping or filtering.
     */
    override suspend fun loadActivities(facilityId: String): List<ActivityType> {
        val activityTypeDeferredListResult = apiService.loadActivities(facilityId)
        return activityTypeDeferredListResult.await()
    }

    override suspend fun loadNurseRewards(appUserId: String,
                                          facilityId: String): List<NurseRewardModel> {
        val nurseRewardsListResult = apiService.loadNurseRewards(appUserId, facilityId).await()
        return nurseRewardsListResult.resource.map { nurseRewardItem ->
            NurseRewardModel().apply {
                // Safe-call toString keeps a missing value null rather than storing the text
                // "null", so callers must still handle null on these fields.
                nurse_id = nurseRewardItem.nurse_id?.toString()
                facility_id = nurseRewardItem.facility_id?.toString()
                resident_id = nurseRewardItem.resident_id?.toString()
                video_chat = nurseRewardItem.video_chat?.toString()
                wellbeing_update = nurseRewardItem.wellbeing_update?.toString()
                message_update = nurseRewardItem.message_update?.toString()
                created_at = nurseRewardItem.created_at
                nursename = nurseRewardItem.nursename
                residentname = nurseRewardItem.residentname
                total = nurseRewardItem.total?.toString()
                description = nurseRewardItem.description
                // The model's image comes from residentimg, so it shows the resident's picture
                // rather than the nurse's.
                image = nurseRewardItem.residentimg
            }

        }
    }

    override suspend fun loadScoredPoints(appUserId: String): ScoredPoints {
        val scoredPointsListResult = apiService.loadScoredPoints(appUserId).await()
        // Only the first entry is read, and first() throws NoSuchElementException when the
        // resource list is empty, so an empty reply fails the call instead of giving zero points.
        val scorePoints = scoredPointsListResult.resource.first()
        return ScoredPoints(scorePoints.reward_points, scorePoints.redeem_points)
    }

    override suspend fun loadUsedRewards(jsonParam: JSONObject): Message {
        // The caller's JSON object is serialized unchanged, so the caller alone decides the
        // request's shape.
        val body = jsonParam.toString().toRequestBody("application/json".toMediaType())
        val usedRewardsListResult = apiService.loadUsedRewards(body).await()
        // As with scored points, an empty resource list makes first() throw, and only the first
        // message is returned.
        val usedRewardsMessage = usedRewardsListResult.resource.first()
        return Message(usedRewardsMessage.message)
    }

    override suspend fun loadNurseRewardsHistory(appUserId: String,
                                                 facilityId: String): List<HistoryRewardModel> {
        // This history comes from the support service, with facilityId passed before appUserId,
        // and the call is not awaited.
        val receivedRewardListResult = supportApiService.loadNurseRewardsHistory(facilityId, appUserId)
        return receivedRewardListResult.resource.map { nurseRewardItem ->
            HistoryRewardModel().apply {
                id = nurseRewardItem.id.toString()
                facility_id = nurseRewardItem.facility_id.toString()
                nurse_id = nurseRewardItem.nurse_id
                reward_points = nurseRewardItem.reward_points.toString()
                redeemed_amount = nurseRewardItem.redeemed_amount.toString()
                redeemed_points = nurseRewardItem.redeemed_points.toString()
                number_of_giftcards = nurseRewardItem.number_of_giftcards.toString()
                created_at = nurseRewardItem.created_at
                updated_at = nurseRewardItem.updated_at
            }
        }
    }

    override suspend fun loadChatMessages(appUserId: String,
                                          residentId: String,
                                          facilityId: String,
                                          familyId: String): List<ChatModel> {
        // The fourth argument is always "2" whatever familyId holds, so familyId only reaches the
        // result by being copied into each ChatModel's family_id below.
        val loadChatsResourceResult = apiService.loadChatMessages(appUserId,residentId,facilityId,"2")
        val chatMessages = loadChatsResourceResult.resource
        return chatMessages.map { chatMessage ->
            ChatModel().apply {
                appuserid = chatMessage.appuserid.toString()
                chat_align = chatMessage.chat_align
                facility_id = chatMessage.facility_id.toString()
                family_id = familyId
                image = chatMessage.image
                // The message's view_status is stored in the model's status field.
                status = chatMessage.view_status
                message = chatMessage.message
                id = chatMessage.id.toString()
                resident_id = chatMessage.resident_id.toString()
            }

        }
    }

    override suspend fun loadNurseRedeemRewards(appUserId: String,
                                                facilityId: String): List<RedeemReward> {
        val nurseRedeedmRewardsListResult = apiService.loadNurseRedeedmRewards(appUserId, facilityId).await()
        // Fields are passed by position, so the order must match RedeemReward's constructor: gift
        // card count, currency value, customer identifier, account identifier, then facility
        // email.
        return nurseRedeedmRewardsListResult.resource.map { redeemedItem ->
            RedeemReward(redeemedItem.number_of_giftcards, redeemedItem.currency_value,redeemedItem.customerIdentifier,redeemedItem.accountIdentifier,redeemedItem.facility_email)
        }
    }

    override suspend fun loadNursesNotification(appUserId: String,
                                                facilityId: String): List<NotificationModel> {
        // The body has the form {"resource":[{"facility_id":"7","appuserid":"15"}]}, a one-element
        // array wrapped in a resource key; facility 7 and user 15 give exactly that text.
        var requestObject = JSONObject()
        var resourceArray = JSONArray()

        var requestObj = JSONObject()
        requestObj.put(
            "facility_id",
            facilityId
        )
        requestObj.put(
            "appuserid",
            appUserId
        )

        resourceArray.put(requestObj)
        requestObject.put("resource", resourceArray)

        val body =
            requestObject.toString().toRequestBody("application/json".toMediaType())
        val nursesNotificationsListResult = apiService.loadNurseNotifications(body).await()
        // Notification fields are copied as they arrive, with no string conversion, unlike most
        // other mappers here.
        return nursesNotificationsListResult.resource.map { notificationItem ->
            NotificationModel().apply {
                appuserid = notificationItem.appuserid
                created_at = notificationItem.created_at
                facility_id = notificationItem.facility_id
                facility_name = notificationItem.facility_name
                resident_name = notificationItem.resident_name
                updated_at = notificationItem.updated_at
                status_description = notificationItem.status_description
                status = notificationItem.status
                message = notificationItem.message
                image = notificationItem.image
                nurse_id = notificationItem.nurse_id
                resident_id = notificationItem.resident_id
                id = notificationItem.id

            }

        }
    }

    override suspend fun loadNurseMessages(appUserId: String,
                                           facilityId: String): List<SendMessageModel> {
        // The result is read from notification_status rather than resource, and this call is not
        // awaited.
        val messageResultList = apiService.loadNurseMessages(appUserId, facilityId)
        return messageResultList.notification_status.map { messageItem ->
            SendMessageModel().apply {
                resident_id = messageItem.resident_id.toString()
                residentsname = messageItem.resident_name
                family_id = messageItem.family_id.toString()
                familyname = messageItem.family_name

            }

        }
    }

    override suspend fun loadNursesVideoMeetings(appUserId: String,
                                                 facilityId: String,
                                                 residentId: String): List<NurseInviteVideoModel> {

        // The service takes facilityId, then appUserId, then residentId, which differs from this
        // method's parameter order.
        val videoMeetingsListResult = apiService.loadVideoMeetings(facilityId, appUserId, residentId).await()
        return videoMeetingsListResult.resource.map { videoItem ->
            NurseInviteVideoModel().apply {
                date = videoItem.date
                // Several fields are renamed on the way: description, name, start_time and
                // end_time fill the event_ fields, and meeting_url fills zoomLink.
                event_description = videoItem.description
                event_end = videoItem.end_time
                event_id = videoItem.id.toString()
                event_name = videoItem.name
                // The resident ids are stored as the single string that toString gives for the
                // response value.
                residents = videoItem.resident_ids.toString()
                event_start = videoItem.start_time
                zoomLink = videoItem.meeting_url
                // event_status and status are separate response fields and fill event_status and
                // show_status respectively.
                event_status = videoItem.event_status.toString()
                show_status = videoItem.status.toString()
                nurseId = videoItem.nurse_id
            }
        }
    }

}
