/*
 * Robolectric tests of the nurse's screens. Each test signs Nina in, drives the drawer menu, lists
 * and dialogs with clicks, and checks the result on screen and in the backend state from
 * BackendServer.state(), which tests also seed beforehand. The helpers chain into longer flows:
 * openChat goes from home through Messages to the family's chat, review acts on that chat's second
 * row, and saveWellbeing fills in the third resident's row. Offline tests call goOffline before
 * the action, expect the offline toast, and then call runQueued for the worker before checking
 * that the change reached the store.
 */
package com.norvitor.benesse

import android.app.Activity
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonParser
import com.norvitor.benesse.nurse.activity.HomeNurseActivity
import com.norvitor.benesse.nurse.activity.NurseChatScreenActivity
import com.norvitor.benesse.nurse.offline.worker.ApproveMessageWorker
import com.norvitor.benesse.nurse.offline.worker.WellbeingUpdateWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class NurseJobsTest : AppTest() {
    /**
     * A getter, so every use reads BackendServer.state() afresh instead of keeping one value from
     * when the test object was built.
     */
    private val store get() = BackendServer.state()

    private fun nurseHome(): HomeNurseActivity = home("nina.nurse@example.com", "Nurse@123", "Staff")

    private fun menuOf(home: Activity) = home.findViewById<NavigationView>(R.id.nav_view).menu

    private fun rows(screen: Activity, n: Int, id: Int = R.id.recycler_view): RecyclerView {
        // This counts laid-out child views, not adapter items, and needs exactly n of them. The
        // safe call keeps the condition false until the screen has a list with that id.
        waitUntil("$n rows") { screen.findViewById<RecyclerView>(id)?.childCount == n }
        return screen.findViewById(id)
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** Home, drawer Messages, the family's row: the chat screen it opens. */
    private fun openChat(): NurseChatScreenActivity {
        val home = nurseHome()
        // The three resident rows show that the home has finished loading before the drawer item
        // is used.
        rows(home, 3)
        menuOf(home).performIdentifierAction(R.id.nav_message, 0)
        // The Messages list holds a single row, the family's. Clicking it starts the chat
        // activity, and launch builds that activity from the started intent.
        rows(home, 1).getChildAt(0).findViewById<View>(R.id.linear_item).performClick()
        return launch(nextStarted(home))
    }

    /** Opens the Review dialog of the family's unreviewed message and presses [button]. */
    private fun review(chat: NurseChatScreenActivity, button: Int) {
        // The chat shows two rows, and the second is the family message that the review dialog
        // acts on.
        val row = rows(chat, 2, R.id.rv_chatlist).getChildAt(1)
        row.findViewById<View>(R.id.message_action).performClick()
        // The dialog fragment gets its view later than the click, so the test waits for that view
        // before looking up the button inside it.
        waitUntil("the review dialog") { chat.supportFragmentManager.findFragmentByTag("actions")?.view != null }
        (chat.supportFragmentManager.findFragmentByTag("actions") as DialogFragment).requireView().findViewById<View>(button).performClick()
    }

    private fun saveWellbeing(offline: Boolean) {
        // The row is taken while still online, so the resident list loads from the backend and
        // only the save meets the offline state.
        val row = rows(nurseHome(), 3).getChildAt(2)
        if (offline) goOffline()
        row.findViewById<CheckBox>(R.id.checkbox).performClick()
        val mood = row.findViewById<Spinner>(R.id.spinner_mood)
        // The mood spinner is filled after the row appears. setSelection(1) picks the second of
        // its two moods, which wellbeingUpdateIsStored expects to be stored as Calm.
        waitUntil("moods") { mood.adapter?.count == 2 }
        mood.setSelection(1)
        row.findViewById<View>(R.id.button_save).performClick()
    }

    @Test
    fun homeDrawerFollowsPreferencesAndRewardCheck() {
        // With the video chat subscription off and the reward check off, the expected list
        // disables item 1 and item 5 of the eight drawer items.
        store.facility(1).addProperty("video_chat_sub", 0)
        store.user(3).addProperty("rewardpoint_check", 0)
        val menu = menuOf(nurseHome().also { rows(it, 3) })
        // Item 1 turns disabled only once the subscription check has answered, so the full list is
        // compared after that.
        waitUntil("the subscription checks") { !menu.getItem(1).isEnabled }
        assertEquals(listOf(true, false, true, true, true, false, true, true), (0 until menu.size()).map { menu.getItem(it).isEnabled })
    }

    @Test
    fun offlineHomeOpensWithDialog() {
        val intent = signIn("nina.nurse@example.com", "Nurse@123", "Staff")
        goOffline()
        val home = launch<HomeNurseActivity>(intent)
        // A single back press only shows the exit toast and does not leave the screen.
        home.onBackPressed()
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(home.getString(R.string.offline_warning), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(BUTTON_POSITIVE).performClick()
        // After OK, the home finishes loading with video chat disabled because the device is
        // offline.
        waitUntil("the home without video chat") { home.findViewById<View>(R.id.nav_view) != null && !menuOf(home).findItem(R.id.nav_invitevideochat).isEnabled }
    }

    @Test
    fun facilityWithoutResidentsListsNone() {
        store.residents.clear()
        val home = nurseHome()
        // With no residents the list has no children to count, so the test checks the adapter's
        // item count instead of using rows.
        waitUntil("the empty list") { home.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 0 }
    }

    @Test
    fun wellbeingUpdateIsStored() {
        saveWellbeing(false)
        // The store already holds one activity, so the new update is at index 1 and the size
        // becomes 2.
        waitUntil("the update stored") { store.activities.size == 2 }
        assertEquals(listOf("1", "Meals", "Well", "Calm"), listOf("resident_id", "activity", "mood_type", "mood").map { store.activities[1][it].asString })
    }

    @Test
    fun wellbeingUpdateOfflineRunsInWorker() {
        saveWellbeing(true)
        waitUntil("the offline notice") { ShadowToast.getTextOfLatestToast() == offlineNotice }
        // Offline, the update is only queued, and the store keeps its single seeded activity until
        // the worker runs.
        assertEquals(1, store.activities.size)
        runQueued(WellbeingUpdateWorker::class.java)
        waitUntil("the worker's update stored") { store.activities.size == 2 }
    }

    @Test
    fun messagesRowOpensChat() {
        val chat = openChat()
        assertEquals(listOf("1", "1", "Anna Smith"), listOf("ResidentID", "FamilyID", "FamilyName").map { chat.intent.getStringExtra(it) })
        // Row 1 of the chat is the family's message, shown on the left side.
        assertEquals("The grandchildren say hi.", text(rows(chat, 2, R.id.rv_chatlist).getChildAt(1), R.id.text_messageleft))
    }

    @Test
    fun approveMessage() {
        val chat = openChat()
        review(chat, R.id.button_accept)
        // messages[1] is the message under review.
        waitUntil("approved") { store.messages[1]["moderation"]?.asString == "approved" }
        waitUntil("the row checked and locked") {
            // Once the message is approved, its rewards checkbox is ticked and disabled.
            rows(chat, 2, R.id.rv_chatlist).getChildAt(1).findViewById<CheckBox>(R.id.checkbox_rewards).let { it.isChecked && !it.isEnabled }
        }
    }

    @Test
    fun rejectOfflineRunsInWorker() {
        val chat = openChat()
        goOffline()
        review(chat, R.id.button_reject)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
        waitUntil("the offline notice") { ShadowToast.getTextOfLatestToast() == offlineNotice }
        runQueued(ApproveMessageWorker::class.java)
        waitUntil("rejected") { store.messages[1]["moderation"]?.asString == "rejected" }
    }

    @Test
    fun notificationSearchFiltersList() {
        // An announcement for the nurse audience about resident 2, so the search below has exactly
        // one match.
        store.announcements.add(JsonParser.parseString("""{"id":"9","facility_id":"1","audience":"nurse","resident_id":"2",
            "message":"Rose has a visitor","image":"","created_at":"2025-01-10 08:00:00"}""").asJsonObject)
        val home = nurseHome()
        rows(home, 3)
        menuOf(home).performIdentifierAction(R.id.nav_notifications, 0)
        rows(home, 2)
        // The lower-case query "rose" still matches Rose Miller, so the filter ignores case.
        home.findViewById<SearchView>(R.id.searchView).setQuery("rose", false)
        assertEquals("Rose Miller", text(rows(home, 1).getChildAt(0), R.id.textView_Name))
    }

    @Test
    fun offlineGetsAreAnsweredFromCache() {
        val home = nurseHome()
        val cached = rows(home, 3)
        store.residents.clear()
        goOffline()
        menuOf(home).performIdentifierAction(R.id.nav_wellbeingUpdates, 0)
        // The wait needs a RecyclerView other than the cached one and with three rows. The
        // residents are cleared and the network is off, so those rows can only come from the
        // cache.
        waitUntil("residents from the cache") { home.findViewById<RecyclerView>(R.id.recycler_view).let { it !== cached && it.childCount == 3 } }
    }

    /**
     * A getter, so the string is read from the application's resources at each comparison.
     */
    private val offlineNotice get() = RuntimeEnvironment.getApplication().getString(R.string.action_offline)
}
