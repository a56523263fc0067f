/*
 * Firebase messaging service that stores refreshed push tokens and turns each incoming data
 * message into a local notification. onMessageReceived picks the home screen from the stored user
 * type and parses the JSON "info" field into NotificationInfo. It then sets badge flags in
 * BadgeStatusRepository by the info type and case, and some cases return early without any
 * notification. A body containing "outdate" swaps the intent for the store listing, which opens at
 * once if the app is in the foreground. showNotification then wraps the chosen intent in a
 * one-shot pending intent and posts a big-text notification.
 */
package com.norvitor.benesse.help

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norvitor.benesse.R
import com.norvitor.benesse.familymember.ui.activity.HomeActivity
import com.norvitor.benesse.nurse.activity.HomeNurseActivity
import com.norvitor.benesse.services.repositories.BadgeStatusRepository
import com.norvitor.benesse.services.repositories.UserPreferencesRepositoryImpl
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import io.karn.notify.Notify
import timber.log.Timber
import kotlin.random.Random

class FcmNotificationService : FirebaseMessagingService() {

    /**
     * Wire values of the info "type" field, compared as strings; a type with no branch below still
     * gets a plain notification that opens the home screen.
     */
    enum class NotificationType(val value: String) {
        MEETING("meeting"),
        WELLBEING("wellbeing"),
        MESSAGE_READ("message"),
        NEW_MESSAGE("new_message"),
        THREADS("threads")
    }

    /**
     * Wire values of the info "case" field; onMessageReceived checks only CASE_NURSE_ACCEPT.
     */
    enum class NotificationCase(val value: String) {
        CASE_10_MINUTES("left_ten"),
        CASE_1_HOUR("left_hour"),
        CASE_TIME("time"),
        CASE_REQUEST("request_call"),
        CASE_ACCEPT("request_accept"),
        CASE_REJECT("request_reject"),
        CASE_NURSE_REJECT("nurse_reject"),
        CASE_NURSE_ACCEPT("nurse_accept"),
        CASE_NURSE_CANCEL("nurse_cancel")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // A new preferences repository is built for each call, here and in onMessageReceived.
        UserPreferencesRepositoryImpl(applicationContext).saveFirebaseToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.e("Message data payload: ${remoteMessage.data}")

        var userType = UserPreferencesRepositoryImpl(applicationContext).userType
        // Any user type other than exactly "Family", null included, routes to the nurse home
        // screen.
        var homeClass = if (userType == "Family") HomeActivity::class.java else HomeNurseActivity::class.java

        val message = remoteMessage.data["body"]
        val title = remoteMessage.data["title"]

        val repo = BadgeStatusRepository(applicationContext)
        var intent = Intent(this, homeClass)
        try {
            // Gson returns null for a null or empty "info" string, so that case is raised as
            // JsonSyntaxException and handled like malformed JSON.
            val info = Gson().fromJson(remoteMessage.data["info"], NotificationInfo::class.java)
                ?: throw JsonSyntaxException("no info")
            when {
                (info.type == NotificationType.MEETING.value) -> {
                    // A nurse receiving nurse_accept only gets the video badge set to
                    // pendingCalls, which is false when absent, and no notification is shown.
                    if (userType != "Family" && info.case == NotificationCase.CASE_NURSE_ACCEPT.value) {
                        repo.setBadgeStatus("video_badge", info.pendingCalls ?: false)
                        return
                    }
                    // Other meeting messages open the Event page; the extra is null when no event
                    // object was sent.
                    intent.putExtra("page", "Event")
                    intent.putExtra("event", info.event?.id)
                    repo.setBadgeStatus("video_badge", true)
                }
                (info.type == NotificationType.MESSAGE_READ.value) -> {
                    // For non-family users, a read update whose body is null or lacks "redeem"
                    // only refreshes the messaging badge; family users and "redeem" bodies fall
                    // through to a notification.
                    if (userType != "Family" && (message == null || !message.contains("redeem"))) {
                        repo.setBadgeStatus("messaging_badge", info.unreadMessages ?: false)
                        return
                    }
                }
                (info.type == NotificationType.NEW_MESSAGE.value) -> {
                    repo.setBadgeStatus("messaging_badge", true)
                    // This replaces the intent built above, so new messages open the nurse home
                    // screen even for family users.
                    intent = Intent(applicationContext, HomeNurseActivity::class.java)
                    intent.putExtra("page", "Message")
                }
                (info.type == NotificationType.WELLBEING.value) -> {
                    repo.setBadgeStatus("wellbeing_badge", true)
                }
            }
        } catch (e: JsonSyntaxException) {
            // If the info payload is missing or cannot be parsed, the notification is still shown
            // and the general notifications badge is set.
            Timber.e(e)
            repo.setBadgeStatus("notifications_badge", true)
        }

        // Outdated app version: point the user to the store listing
        if (message != null && message.contains("outdate")) {
            intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=" + "com.norvitor.benesse")
            intent.setPackage("com.android.vending")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // In the background the store page is reachable only by tapping the notification.
            if (applicationInForeground()) {
                startActivity(intent)
            }
        }

        showNotification(message, title, intent)
    }

    private fun showNotification(
        message: String?,
        notificationTitle: String?,
        intent: Intent
    ) {
        // With FLAG_ONE_SHOT, this pending intent can be sent only once. Its own request code keeps
        // an earlier unopened notification from lending it that notification's intent.
        val pendingIntent = PendingIntent.getActivity(this, Random.nextInt(), intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        Notify.with(applicationContext)
            .asBigText {
                title = notificationTitle
                text = message
                bigText = message
            }

            .header {
                icon = R.drawable.benese_logo
            }
            .meta {

                clickIntent = pendingIntent
            }

            .alerting("application_notification") {
                // Android fixes a channel's importance when the channel is first created, so this
                // value matters only then.
                channelImportance = NotificationManager.IMPORTANCE_MIN
            }
            .show()

    }

    /**
     * Looks only at the first entry of runningAppProcesses: true when it is this package's process
     * with foreground importance.
     */
    private fun applicationInForeground(): Boolean {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes: List<RunningAppProcessInfo> = activityManager.runningAppProcesses
        var isActivityFound = false
        if (processes[0].processName
                .equals(packageName, ignoreCase = true) &&
            processes[0].importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            isActivityFound = true
        }
        return isActivityFound
    }

    /**
     * Event object nested in the info JSON; Gson matches the snake_case fields by name and the
     * annotated ones by their JSON keys.
     */
    data class NotificationEvent(
        val id: Long,
        val date: String,
        val name: String,
        val description: String,
        val start_time: String,
        val end_time: String,
        val event_status: String,
        val meeting_url: String,
        @SerializedName("resident_ids") val residentId: Int,
        @SerializedName("appuserid") val familyId: Int,
        val status: Int,
        val status_string: String,
        val nurse_id: String
    )

    /**
     * Parsed from the "info" data field; where the badge code reads the nullable flags, a missing
     * value counts as false.
     */
    data class NotificationInfo(
        val type: String,
        val case: String?,
        val event: NotificationEvent?,
        @SerializedName("unapproved_messages") val unreadMessages: Boolean?,
        @SerializedName("pending_videocalls") val pendingCalls: Boolean?
    )
}
