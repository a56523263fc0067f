/*
 * Robolectric tests of the nurse's rewards, video chat, event creation, push notifications and
 * live status. They run against an in-process backend whose state, store, is seeded before sign-in
 * and inspected afterwards. nurseHome first sets the facility's time zone to the device's. redeem
 * then drives the rewards screen up to its confirm dialog, waitingMeeting seeds a meeting request
 * for today and opens the video chat day view, and eventForm opens the creation form on tomorrow's
 * free slot. Day-view taps are computed by tapDay at 60dp per hour, and view-model state is
 * observed through the activity-scoped NurseVideoChatViewModel.
 */
package com.norvitor.benesse

import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.norvitor.benesse.help.FcmNotificationService
import com.norvitor.benesse.nurse.CreateEventNurseFragment
import com.norvitor.benesse.nurse.activity.HomeNurseActivity
import com.norvitor.benesse.nurse.fragment.NurseVideoChatFragment
import com.norvitor.benesse.nurse.offline.worker.LiveStatusWorker
import com.norvitor.benesse.nurse.viewmodels.NurseVideoChatViewModel
import com.norvitor.benesse.services.repositories.BadgeStatusRepository
import com.norvitor.benesse.services.repositories.UserPreferencesRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.util.Locale
import java.util.TimeZone

class NurseRewardsEventsTest : AppTest() {
    private val store get() = BackendServer.state()

    /** Signs Nina in, her facility in the device's time zone so the day view's hours are the facility's. */
    private fun nurseHome(): HomeNurseActivity {
        store.facility(1).addProperty("timezone", TimeZone.getDefault().id)
        return home<HomeNurseActivity>("nina.nurse@example.com", "Nurse@123", "Staff").also {
            waitUntil("the nurse home") { it.findViewById<View>(R.id.nav_view) != null }
        }
    }

    private fun HomeNurseActivity.open(item: Int) {
        // performIdentifierAction runs the drawer item's action just as tapping it would.
        findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
    }

    private fun HomeNurseActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps the day view [hours] after 08:00 (its first shown hour), in the first column. */
    private fun tapDay(v: View, hours: Float) {
        val dp = v.resources.displayMetrics.density
        // The day view is 60dp per hour and the first column starts at x = 60dp. The same start
        // and end point makes the touch a tap. For example, tapDay(day, 1f) lands at y = 60dp,
        // which is 09:00, and 2.25f lands at 135dp, which is 10:15 and falls in the 10:00 slot
        // that createEventRepeatedWeekly expects.
        touch(v, 60 * dp to hours * 60 * dp, 60 * dp to hours * 60 * dp)
    }

    /**
     * The dialogs use custom button ids, so the buttons are looked up by id in the latest dialog's
     * view.
     */
    private fun dialogButton(id: Int): Button = ShadowDialog.getLatestDialog().findViewById(id)

    private fun redeem(home: HomeNurseActivity, beforeYes: () -> Unit = {}) {
        home.open(R.id.nav_rewards)
        // startsWith accepts formatted forms such as "120.0 Points".
        waitUntil("the points") { home.findViewById<TextView?>(R.id.textView_RewardPoints)?.text?.startsWith("120") == true }
        // Tab 1 lists the gift cards, and the wait makes sure the $10 card is shown before Redeem
        // is pressed.
        home.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        waitUntil("a gift card to redeem") { home.text(R.id.textVIew_Dollarview) == "$ 10" }
        home.findViewById<Button>(R.id.button_redeem).performClick()
        // beforeYes runs between opening the confirm dialog and pressing yes, so a test can stop
        // the backend just before the order is sent.
        beforeYes()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The screen's fragment of type [T] once its progress bar is gone. */
    private inline fun <reified T : Fragment> HomeNurseActivity.shown(): T {
        waitUntil("${T::class.simpleName} loaded") {
            // The safe calls keep the condition false, rather than throwing, until a fragment of
            // type T is added and its progress bar is gone.
            supportFragmentManager.fragments.lastOrNull { it is T }?.view?.findViewById<View>(R.id.progressbar)?.visibility == View.GONE
        }
        return supportFragmentManager.fragments.last { it is T } as T
    }

    private fun videoChat(home: HomeNurseActivity): View {
        home.open(R.id.nav_invitevideochat)
        val screen = home.shown<NurseVideoChatFragment>().requireView()
        waitUntil("the notice names the facility's zone") {
            // The notice is the timezone_notice string filled in with the facility zone's display
            // name.
            screen.findViewById<TextView>(R.id.tv_warning).text == home.getString(R.string.timezone_notice).format("Eastern Time")
        }
        return screen.findViewById(R.id.weekdayview)
    }

    /**
     * ViewModelProvider on the activity returns the instance already stored for it, so the test
     * reads the same LiveData the screen uses when the screen shares that activity scope.
     */
    private fun meetings(home: HomeNurseActivity) = ViewModelProvider(home)[NurseVideoChatViewModel::class.java].getVideoMeetingsLiveData()

    @Test
    fun rewardsRedeemGiftCard() {
        // Gives the seeded redemption record 120 points, enough for the $10 card.
        store.redemptions[0].addProperty("reward_points", 120)
        val home = nurseHome()
        redeem(home)
        // One seeded record plus the new one.
        waitUntil("the redemption recorded") { store.redemptions.size == 2 }
        assertEquals(listOf("office@maplegrove.example", "nina.nurse@example.com"),
            listOf("sender", "recipient").map { store.orders.single()[it].asJsonObject["email"].asString })
        // The $10 card costs 100 points, so 120 - 100 leaves 20.
        waitUntil("the points go down") { home.text(R.id.textView_RewardPoints) == "20.0 Points" }
        home.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        val history = home.findViewById<RecyclerView>(R.id.recyler_view_History)
        waitUntil("the history") { history.adapter?.itemCount == 2 && history.childCount == 2 }
        assertEquals("Redeemed Points: 100", history.getChildAt(0).findViewById<TextView>(R.id.textView_redeemedPoints).text)
    }

    @Test
    fun giftCardOrderRefusedForPayment() {
        // With a zero account balance the order is refused, so no redemption is added and the
        // points stay at 120.
        store.tangoAccounts[0].addProperty("balance", 0)
        val home = nurseHome()
        redeem(home)
        waitUntil("the payment-required message") {
            ShadowToast.getTextOfLatestToast() == home.getString(R.string.tango_error_payment_required)
        }
        assertEquals(1, store.redemptions.size)
        assertEquals("120.0 Points", home.text(R.id.textView_RewardPoints))
    }

    @Test
    fun emptyHistoryAndFailedGiftCardOrder() {
        store.redemptions.clear()
        val home = nurseHome()
        // The backend is stopped after the confirm dialog opens but before yes is pressed, so the
        // order request fails.
        redeem(home) { backend.stop() }
        waitUntil("the failure") { ShadowToast.getTextOfLatestToast() == home.getString(R.string.please_try_again) }
        waitUntil("the rewards") { home.findViewById<RecyclerView>(R.id.recyler_view_MyRewards).adapter != null }
        // With redemptions cleared, the history list never gets an adapter, so the test expects
        // null rather than an empty adapter.
        assertNull("the history lists no rewards", home.findViewById<RecyclerView>(R.id.recyler_view_History).adapter)
    }

    /** A family's request for a meeting today, waiting for a nurse; returns the nurse's home and day view. */
    private fun waitingMeeting(): Pair<HomeNurseActivity, View> {
        // Event 3 has no nurse (nurse_id 0) and spans 00:00 to 23:59 today, so a tap at any shown
        // hour of today hits it.
        store.events.add(JsonParser.parseString("""{"id":3,"facility_id":1,"created_by":"family","nurse_id":0,"family_id":1,
            "resident_id":1,"name":"Video Chat with Walter Smith & Anna","description":"Hello","date":"${LocalDate.now()}",
            "start_time":"00:00","end_time":"23:59","event_status":0,"status_string":"Waiting for nurse"}""").asJsonObject)
        val home = nurseHome()
        return home to videoChat(home)
    }

    @Test
    fun videoChatApproveAndJoin() {
        val (home, day) = waitingMeeting()
        val meetings = meetings(home)
        // The old LiveData value is kept so that a reload can be detected as a new value
        // reference.
        val before = meetings.value
        tapDay(day, 1f)
        assertEquals(home.getString(R.string.button_accept), dialogButton(R.id.button_positive).text)
        dialogButton(R.id.button_positive).performClick()
        waitUntil("the meetings reloaded") { meetings.value !== before }
        // events[2] is the seeded request. Its nurse_id becomes 3, which is Nina's user id, the
        // same user liveStatusReported reads.
        assertEquals(listOf("Accepted", "3"), listOf("status_string", "nurse_id").map { store.events[2].get(it).asString })
        // Once accepted, tapping the same meeting offers Join instead of Accept.
        tapDay(day, 1f)
        assertEquals(home.getString(R.string.join_meeting), dialogButton(R.id.button_positive).text)
        dialogButton(R.id.button_positive).performClick()
        // Joining opens the backend's meeting link for event 3.
        assertEquals("http://127.0.0.1:18080/meet/3", shadowOf(home).nextStartedActivity.dataString)
    }

    /** On a device in Korean, whose AM/PM markers differ from the slot times' English ones. */
    @Test
    fun videoChatDecline() {
        val locale = Locale.getDefault()
        // The Korean locale is set for this test only, and the finally block restores the default
        // so that later tests are not affected.
        Locale.setDefault(Locale.KOREA)
        try {
            val (home, day) = waitingMeeting()
            val meetings = meetings(home)
            val before = meetings.value
            tapDay(day, 1f)
            dialogButton(R.id.button_cancel).performClick()
            waitUntil("the meetings reloaded") { meetings.value !== before }
            assertEquals("Declined", store.events[2].get("status_string").asString)
            tapDay(day, 1f)
            // A declined meeting's dialog hides the positive button entirely.
            assertEquals(View.GONE, dialogButton(R.id.button_positive).visibility)
        } finally {
            Locale.setDefault(locale)
        }
    }

    /** The create-event form over the video chat, a free slot of tomorrow chosen. */
    private fun eventForm(home: HomeNurseActivity): CreateEventNurseFragment {
        // The search starts from rootView, so the floating button is found anywhere in the window
        // and not only inside the day view.
        videoChat(home).rootView.findViewById<View>(R.id.floatingButton_event).performClick()
        val form = home.shown<CreateEventNurseFragment>()
        val day = form.requireView().findViewById<View>(R.id.weekdayview)
        // A leftward swipe from x = 300 to x = 100 moves the day view one day forward, to
        // tomorrow.
        touch(day, 300f to 100f, 200f to 100f, 100f to 100f)
        // The tap is repeated on each check until the form records a selected slot, in case the
        // swipe has not settled by the first tap.
        waitUntil("a free slot of tomorrow chosen") { tapDay(day, 2.25f); form.selectedEvent != null }
        return form
    }

    /** On a 360x640 phone the form leaves the day view some 140dp; Robolectric's default 470dp screen leaves none. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun createEventRepeatedWeekly() {
        val home = nurseHome()
        val form = eventForm(home)
        val view = form.requireView()
        view.findViewById<View>(R.id.text_select_residents).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the pick reach the text view before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(form.residentName, view.findViewById<TextView>(R.id.text_select_residents).text.toString())
        view.findViewById<View>(R.id.text_select_residents).performClick()
        val pick = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Position 1 in the list is the resident with id "2", as the wait below confirms.
        pick.listView.performItemClick(null, 1, 0)
        pick.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the resident chosen") { form.residentId == "2" }
        view.findViewById<EditText>(R.id.et_description).setText("Weekly call")
        view.findViewById<View>(R.id.button_weekly).performClick()
        (view.findViewById<android.view.ViewGroup>(R.id.recurring_picker)).getChildAt(2).performClick()
        view.findViewById<View>(R.id.add_event).performClick()
        // Two seeded events plus the two created by this weekly choice give 4: one tomorrow and
        // one a week later, as the next assertion checks.
        waitUntil("the events stored") { store.events.size == 4 }
        val tomorrow = LocalDate.now().plusDays(1)
        assertEquals(listOf("$tomorrow", "${tomorrow.plusWeeks(1)}", "10:00", "2", "Weekly call"),
            listOf(store.events[2].get("date").asString, store.events[3].get("date").asString,
                store.events[2].get("start_time").asString, store.events[2].get("resident_id").asString,
                store.events[2].get("description").asString))
        // The first created event gets id 3 and must show up in the view model's meetings list.
        waitUntil("the event listed") { meetings(home).value?.any { it.event_id == "3" } == true }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun createEventFailureIsReported() {
        val home = nurseHome()
        val view = eventForm(home).requireView()
        view.findViewById<View>(R.id.text_select_residents).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<EditText>(R.id.et_description).setText("Weekly call")
        // The backend stops before Add is pressed, so creating the event fails and the view
        // model's error LiveData gets a value.
        backend.stop()
        view.findViewById<View>(R.id.add_event).performClick()
        waitUntil("the failure") { ViewModelProvider(home)[NurseVideoChatViewModel::class.java].getEventCreationErrorLiveData().value != null }
    }

    @Test
    fun pushOpensEventOrMessages() {
        val home = nurseHome()
        val fcm = Robolectric.buildService(FcmNotificationService::class.java).create().get()
        fcm.onNewToken("new-token")
        // onNewToken stores the token in the user preferences.
        assertEquals("new-token", UserPreferencesRepositoryImpl(home).firebaseToken)
        // Each push carries its routing data as a JSON string under info.
        fun push(title: String, info: String) = fcm.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", title); putString("body", "News"); putString("info", info)
        }))
        val notifications = home.getSystemService(NotificationManager::class.java)
        val badges = BadgeStatusRepository(home)
        /** Taps the notification titled [title] while the other one stays unopened. */
        fun tapNotification(title: String): Intent {
            // single requires exactly one notification with this title, and sending its content
            // intent behaves like a tap.
            shadowOf(notifications).allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == title }.contentIntent.send()
            return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        push("Message", """{"type":"new_message"}""")
        push("Meeting", """{"type":"meeting","case":"request_accept","event":{"id":2}}""")
        // Both badges are set on receipt, before either notification is opened.
        assertTrue(badges.getBadgeStatus("messaging_badge") && badges.getBadgeStatus("video_badge"))
        // The meeting notification opens the home on the video chat screen, with event 2 shown in
        // a dialog.
        val opened = launch<HomeNurseActivity>(tapNotification("Meeting"))
        waitUntil("the event shown") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Video Chat with Walter Smith & Nina",
            ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text)
        assertEquals(home.getString(R.string.schedule_video_chat_caps), opened.text(R.id.toolbar_title))
        // The message notification's intent names the page to open in its page extra.
        assertEquals("Message", tapNotification("Message").getStringExtra("page"))
    }

    @Test
    fun liveStatusReported() {
        nurseHome()
        // runQueued runs the live status worker that the nurse home queued, and the worker marks
        // user 3 live in the store.
        runQueued(LiveStatusWorker::class.java)
        waitUntil("the nurse marked live") { store.user(3).get("live_status").asInt == 1 }
    }
}
