/*
 * Drives the family member's HomeActivity through the video-chat calendar, the event form, the
 * fund transfer and push notifications, checking each result on screen and in BackendServer's
 * store. The calendar helpers turn times into touch gestures: requestNow rewrites seeded event 2
 * before sign-in, calendar waits for the day view to load, goTo swipes forward one day at a time,
 * tap scrolls to a time and taps it, and button repeats tap until the event dialog offers the
 * wanted button. Slots are built in the facility zone and converted to the device's default zone
 * only when they become pixel positions.
 */
package com.norvitor.benesse

import android.app.Dialog
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import backend.BackendServer
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import com.mileren.library.WeekDayView
import com.norvitor.benesse.familymember.ui.CreateEventFamilyFragment
import com.norvitor.benesse.familymember.ui.activity.FundTransferActivity
import com.norvitor.benesse.familymember.ui.activity.HomeActivity
import com.norvitor.benesse.help.FcmNotificationService
import com.stripe.android.CustomerSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProgressDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Date

/** Family video-chat calendar, event creation, fund transfer and push (jobs J22-J24, J34). */
class FamilyEventsTest : AppTest() {
    /**
     * Event dates and times written to the store are in this zone, so "now" and the created slot
     * are computed here.
     */
    private val facilityZone = ZoneId.of("America/New_York")

    /**
     * The generic result is checked as a HomeActivity at this call, so the test fails with a
     * ClassCastException if sign-in routes anywhere else.
     */
    private fun home(): HomeActivity = home("anna.family@example.com", "Family@123", "Family")

    private fun open(home: HomeActivity, item: Int) {
        // The navigation view may appear only after the home content has loaded, so its menu is
        // looked up only once it exists.
        waitUntil("the drawer") { home.findViewById<NavigationView>(R.id.nav_view) != null }
        // performIdentifierAction runs the drawer's item-selection handling as a tap would,
        // without opening the drawer.
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
    }

    /** Moves the nurse's seeded request (event 2) to start now; returns its start. */
    private fun requestNow(): ZonedDateTime {
        // Truncating to whole minutes makes LocalTime.toString give "HH:mm" with no seconds, e.g.
        // 14:07:33 is stored as "14:07".
        val now = ZonedDateTime.now(facilityZone).truncatedTo(ChronoUnit.MINUTES)
        val end = now.toLocalTime().plusMinutes(30)
        // The store is edited in place; callers run this before signing in, so the calendar's
        // first load already returns the moved event.
        BackendServer.state().events.first { it["id"].asInt == 2 }.apply {
            addProperty("date", now.toLocalDate().toString())
            addProperty("start_time", now.toLocalTime().toString())
            // Near midnight the end wraps, e.g. 23:45 plus 30 minutes is 00:15, which is less than
            // 23:45, so the end is clamped to 23:59 to keep the event on one day.
            addProperty("end_time", (if (end < now.toLocalTime()) LocalTime.of(23, 59) else end).toString())
        }
        return now
    }

    /** The shown calendar's day view once its events are loaded. */
    private fun calendar(home: HomeActivity): WeekDayView {
        waitUntil("the calendar") {
            // The day view and its progress bar share a parent, and loading is over once that bar
            // is GONE; before the day view is inflated the chain yields null, which compares as
            // not done.
            home.findViewById<View>(R.id.weekdayview)?.let { (it.parent as View).findViewById<View>(R.id.progressbar).visibility == View.GONE } == true
        }
        return home.findViewById(R.id.weekdayview)
    }

    /** Flings the day view forward to the day of [at]. */
    private fun goTo(day: WeekDayView, at: ZonedDateTime) {
        val (w, mid) = day.width.toFloat() to day.height / 2f
        // Repeats one right-to-left swipe, from 90% to 10% of the width, per day between today and
        // the target's device-zone date; zero or fewer days repeat nothing, so a slot tomorrow
        // takes one swipe.
        repeat(ChronoUnit.DAYS.between(LocalDate.now(), at.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate()).toInt()) {
            touch(day, w * 0.9f to mid, w * 0.5f to mid, w * 0.1f to mid)
        }
    }

    /** Scrolls the shown day to the time [at] and taps half a minute after it (left, then right column); returns the dialog this opened. */
    private fun tap(day: WeekDayView, at: ZonedDateTime): Dialog? {
        val t = at.withZoneSameInstant(ZoneId.systemDefault())
        // One hour is treated as 60 dp tall; at density 2 that is 120 px.
        val hour = 60 * day.resources.displayMetrics.density
        // Worked example at density 1 for 9:00: (9 + 0.5/60) * 60 = 540.5 px from the top of the
        // day.
        val y = (t.hour + (t.minute + 0.5f) / 60f) * hour
        // The scroll offset that centres y, clamped to the scrollable range: with a height of 800
        // px, y = 540.5 gives top = 140.5.
        val top = (y - day.height / 2f).coerceIn(0f, 24 * hour - day.height)
        val mid = day.height / 2f
        // Clearing any earlier dialog keeps a stale one from being returned as if this tap had
        // opened it.
        ShadowDialog.getLatestDialog()?.dismiss()
        // Dragging down by a full day's height pins the view to its top, so the next drag's
        // distance sets an absolute offset.
        touch(day, 100f to mid, 100f to mid + 24 * hour, 100f to mid + 24 * hour)
        // Dragging up by top scrolls the content so that y appears at y - top on screen.
        touch(day, 100f to mid, 100f to mid - top, 100f to mid - top)
        for (x in listOf(hour, day.width - 10f)) {
            // Two points at the same spot make a down/up tap; touch first waits out the double-tap
            // timeout so consecutive taps are not read as a double tap.
            touch(day, x to y - top, x to y - top)
            // Idling lets the tap's handler run and show its dialog before the check.
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { return it }
        }
        return null
    }

    /** Taps the calendar at [at] until the event's dialog offers [text]; returns that button. */
    private fun button(home: HomeActivity, at: ZonedDateTime, id: Int, text: Int): Button {
        var button: Button? = null
        waitUntil("an event offering ${home.getString(text)}") {
            // The calendar is looked up again on each try because it may reload after an accept or
            // decline.
            button = tap(calendar(home), at)?.findViewById(id)
            // Matching on text as well as visibility lets the same button id serve both steps: the
            // positive button offers accept first and join meeting after acceptance.
            button?.text == home.getString(text) && button?.visibility == View.VISIBLE
        }
        // Only reached once the loop matched, so the button is non-null here.
        return button!!
    }

    @Test
    fun calendarAcceptsAndJoinsAnEvent() {
        val start = requestNow()
        val home = home()
        open(home, R.id.nav_scheduleVideoChat)
        button(home, start, R.id.button_positive, R.string.button_accept).performClick()
        waitUntil("the event accepted") { ShadowToast.getTextOfLatestToast() == "Event accepted" }
        assertEquals("Accepted", BackendServer.state().events.first { it["id"].asInt == 2 }["status_string"].asString)
        // After acceptance, the same event's positive button turns into the join action.
        button(home, start, R.id.button_positive, R.string.join_meeting).performClick()
        // The started intent's data is the meeting link built from the backend's address and port
        // and event id 2.
        assertEquals("http://127.0.0.1:18080/meet/2", nextStarted(home).dataString)
    }

    @Test
    fun declinedEventIsMarkedDeclined() {
        val start = requestNow()
        val home = home()
        open(home, R.id.nav_scheduleVideoChat)
        // Declining goes through the dialog's cancel button rather than the positive one.
        button(home, start, R.id.button_cancel, R.string.button_decline).performClick()
        waitUntil("the event declined") { ShadowToast.getTextOfLatestToast() == "Event declined" }
        assertEquals("Declined", BackendServer.state().events.first { it["id"].asInt == 2 }["status_string"].asString)
    }

    @Test
    fun createdEventAppearsInCalendar() {
        // Tomorrow at 9:00 in the facility zone.
        val slot = ZonedDateTime.of(LocalDate.now(facilityZone).plusDays(1), LocalTime.of(9, 0), facilityZone)
        val home = home()
        open(home, R.id.nav_scheduleVideoChat)
        val calendar = calendar(home)
        home.findViewById<View>(R.id.floatingButton_event).performClick()
        // Idling commits the fragment transaction the button started, so the form can be found;
        // single() fails if none or more than one is attached.
        shadowOf(Looper.getMainLooper()).idle()
        val form = home.supportFragmentManager.fragments.filterIsInstance<CreateEventFamilyFragment>().single()
        val view = form.requireView()
        val day = view.findViewById<WeekDayView>(R.id.weekdayview)
        waitUntil("the free slots") { view.findViewById<View>(R.id.progressbar).visibility == View.GONE }
        view.findViewById<View>(R.id.add_event).performClick()
        // Submitting without a description is refused with a toast before anything else is
        // checked.
        assertEquals("Please Enter Event Description", ShadowToast.getTextOfLatestToast())
        view.findViewById<View>(R.id.text_select_residents).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Walter Smith", view.findViewById<TextView>(R.id.text_select_residents).text.toString())
        view.findViewById<View>(R.id.text_select_residents).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).apply {
            // The second pass clicks the first list entry before confirming; the created event is
            // still checked for a single resident_id of 1.
            listView.performItemClick(null, 0, 0)
            getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        goTo(day, slot)
        // The form's header shows the full date of the day swiped to, formatted in the default
        // locale.
        assertEquals(SimpleDateFormat("EEEE, MMMM d, yyyy").format(Date.from(slot.toInstant())), view.findViewById<TextView>(R.id.tv_date).text)
        // Taps repeat until the form records a free slot; its label shows slots run half an hour.
        waitUntil("a slot picked") { tap(day, slot); form.selectedEvent != null }
        assertEquals("9:00 AM - 9:30 AM", form.selectedEvent!!.name)
        view.findViewById<EditText>(R.id.et_description).setText("Sunday call")
        view.findViewById<View>(R.id.add_event).performClick()
        waitUntil("the event created") { ShadowToast.getTextOfLatestToast() == "Event created successfully" }
        // The newest event in the store is the one just created.
        val created = BackendServer.state().events.last()
        assertEquals(listOf("Video Chat with Walter Smith & Anna", slot.toLocalDate().toString(), "09:00", "1", "1"),
            listOf("name", "date", "start_time", "resident_id", "family_id").map { created[it].asString })
        // The home screen's calendar, not the form's day view, must now show the event at the same
        // slot.
        goTo(calendar, slot)
        waitUntil("the event in the calendar") {
            // alertTitle is the AppCompat dialog's title view, so this matches the tapped event's
            // dialog title against the stored name.
            tap(calendar, slot)?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == created["name"].asString
        }
    }

    @Test
    fun fundTransferChargesOnlyAPaidCard() {
        val home = home()
        open(home, R.id.nav_fundAccount)
        waitUntil("the transfer form") { home.findViewById<View>(R.id.button_next) != null }
        home.findViewById<EditText>(R.id.tv_amount_value).setText("25")
        home.findViewById<EditText>(R.id.edit_text_memo).setText("Birthday gift")
        home.findViewById<View>(R.id.button_next).performClick()
        // The transfer intent is kept and launched twice, once per card state.
        val transfer = nextStarted(home)
        val store = BackendServer.state()
        try {
            // The unpaid pass runs first, so a charge can appear only from the paid pass.
            for (paid in listOf(false, true)) {
                // The finally block resets this static switch so later tests start unpaid.
                CustomerSession.paid = paid
                val pay = launch<FundTransferActivity>(transfer)
                // Each launch fetches one ephemeral key, so the store's count reaches 1 on the
                // first pass and 2 on the second; the progress dialog being hidden marks the end
                // of setup.
                waitUntil("the customer") { store.ephemeralKeys.size == (if (paid) 2 else 1) && !ShadowProgressDialog.getLatestDialog().isShowing }
                // With a paid card the card field shows its last four digits; without one it shows
                // the select-payment prompt.
                assertEquals(if (paid) "4242" else pay.getString(R.string.selectpayment), pay.findViewById<TextView>(R.id.text_masterCard).text.toString())
                pay.findViewById<View>(R.id.button_transfer).performClick()
                if (!paid) assertEquals("Please Select the Card ", ShadowToast.getTextOfLatestToast())
                if (!paid) assertEquals(0, store.charges.size)
                else assertEquals("FundTransferActivity", nextStarted(pay).getStringExtra("page"))
            }
        } finally {
            CustomerSession.paid = false
        }
        // The success toast from the paid pass is the last one shown.
        assertEquals(home.getString(R.string.payment_success), ShadowToast.getTextOfLatestToast())
        // single() also checks that exactly one charge was made across both passes.
        assertEquals(listOf("25", "Maple Grove Care Home", "succeeded"),
            listOf("amount", "selected_residents", "status").map { store.charges.single()[it].asString })
    }

    @Test
    fun pushBadgesAndOpensTheEvent() {
        // Only sign-in runs here; the home screen is launched later from the notification's own
        // intent.
        signIn("anna.family@example.com", "Family@123", "Family")
        Robolectric.setupService(FcmNotificationService::class.java).onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Video chat")
            putString("body", "Nina asks for a video chat")
            // The info payload is JSON naming a meeting request for event 2.
            putString("info", """{"type":"meeting","case":"request_call","event":{"id":2}}""")
        }))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single() checks that exactly one notification was posted for the first message.
        val notification = shadowOf(manager).allNotifications.single()
        Robolectric.setupService(FcmNotificationService::class.java).onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Benesse")
            putString("body", "A message with no info")
        }))
        // A message with no info payload still posts a notification of its own.
        assertEquals(2, shadowOf(manager).allNotifications.size)
        // The notification's PendingIntent wraps a HomeActivity intent; launching it opens event
        // 2's dialog.
        val home = launch<HomeActivity>(shadowOf(notification.contentIntent).savedIntent)
        waitUntil("the event") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Video Chat with Walter Smith & Nina",
            ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text)
        // Opening the drawer without animation and then idling lets its icons update before they
        // are read.
        home.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        val icon = home.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_scheduleVideoChat).icon!!
        // The schedule item now carries the video badge drawable.
        assertEquals(R.drawable.video_badge, shadowOf(icon).createdFromResId)
    }
}
