/*
 * Declares the suspending reads behind the nurse screens: rewards and reward history, redeemable
 * rewards, scored points, video meeting invitations, residents, notifications, messages, chat and
 * activities. Every call must run inside a coroutine and returns a model or a list of models. Most
 * calls are keyed by an app user id together with a facility id.
 */
package com.norvitor.benesse.domain.repositories

import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.entities.RedeemReward
import com.norvitor.benesse.domain.entities.ScoredPoints
import com.norvitor.benesse.model.ActivityType
import com.norvitor.benesse.model.ChatModel
import com.norvitor.benesse.model.HistoryRewardModel
import com.norvitor.benesse.model.SendMessageModel
import com.norvitor.benesse.model.nurse.NotificationModel
import com.norvitor.benesse.model.nurse.NurseInviteVideoModel
import com.norvitor.benesse.model.nurse.NurseRewardModel
import com.norvitor.benesse.model.nurse.NurseWellBeingUpdateModel
import org.json.JSONException
import org.json.JSONObject

interface NursesRepository {
    suspend fun loadNurseRewards(appUserId: String, facilityId: String): List<NurseRewardModel>
    /**
     * Unlike the other calls, this one takes a JSONObject the caller builds, so the caller decides
     * the request field names. It returns a single Message rather than a list.
     */
    suspend fun loadUsedRewards(jsonParam: JSONObject): Message
    /**
     * Keyed by the app user id alone, with no facility id.
     */
    suspend fun loadScoredPoints(appUserId: String): ScoredPoints
    suspend fun loadNursesVideoMeetings(
        appUserId: String,
        facilityId: String,
        residentId: String
    ): List<NurseInviteVideoModel>
    suspend fun loadNurseRewardsHistory(appUserId: String, facilityId: String): List<HistoryRewardModel>
    suspend fun loadNurseRedeemRewards(appUserId: String, facilityId: String): List<RedeemReward>
    /**
     * The parameters start with the facility id and then the app user id, which is the reverse of
     * the calls around it. Callers passing arguments by position must follow this order.
     */
    suspend fun retrieveResidents(
        facilityId: String,
        appUserId: String,
        usertype: String
    ): List<NurseWellBeingUpdateModel>
    /**
     * Declared to throw JSONException, so Java callers must catch it.
     */
    @Throws(JSONException::class)
    suspend fun loadNursesNotification(appUserId: String, facilityId: String): List<NotificationModel>
    suspend fun loadNurseMessages(appUserId: String, facilityId: String): List<SendMessageModel>
    /**
     * Adds a family id to the three ids that FamilyMemberRepository.getChatMessages takes.
     */
    suspend fun loadChatMessages(appUserId: String, residentId: String, facilityId: String, familyId: String): List<ChatModel>
    /**
     * Keyed by the facility id only.
     */
    suspend fun loadActivities(facilityId: String): List<ActivityType>
}
