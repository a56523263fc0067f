/*
 * Runs the family member's drawer pages from HomeActivity against BackendServer: loved ones,
 * well-being updates, notifications, messaging and chat, and family setup under settings, checking
 * both the lists shown and the rows the store records. page taps a drawer item and hands over to
 * list, which polls until a RecyclerView's adapter holds the expected row count and then lays it
 * out so that texts can read one TextView from each row. announce and direct edits to the store
 * seed data before or during a test, and refresh triggers the page's pull-to-refresh callback.
 */
package com.norvitor.benesse

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.norvitor.benesse.familymember.ui.activity.ChatScreenActivity
import com.norvitor.benesse.familymember.ui.activity.HomeActivity
import com.norvitor.benesse.familymember.ui.activity.ParticularWellBeingActivity
import com.norvitor.benesse.familymember.ui.activity.SetupYourFamilyActivity
import com.norvitor.benesse.services.repositories.BadgeStatusRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Family member jobs J11, J16-J21, run from HomeActivity against the backend replacement. */
class FamilyJobsTest : AppTest() {
    /**
     * A getter rather than a field, so every use reads the state of the server started for the
     * current test.
     */
    private val store get() = BackendServer.state()

    /**
     * The drawer's navigation view appears only once home content has loaded.
     */
    private fun anna(): HomeActivity = home<HomeActivity>("anna.family@example.com", "Family@123", "Family").also { h ->
        waitUntil("home content") { h.findViewById<View>(R.id.nav_view) != null }
    }

    /** Taps drawer item [id] and returns the list the page shows once it holds [rows] rows. */
    private fun page(h: Activity, id: Int, rows: Int): RecyclerView {
        h.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        // Idling lets the drawer item's fragment or page be created before its list is polled.
        shadowOf(Looper.getMainLooper()).idle()
        return list(h, rows)
    }

    private fun list(a: Activity, rows: Int): RecyclerView {
        var list: RecyclerView? = null
        waitUntil("$rows rows") {
            // Pages use recycler_view and the chat screen uses rv_chatlist; whichever exists is
            // checked.
            list = a.findViewById(R.id.recycler_view) ?: a.findViewById(R.id.rv_chatlist)
            list?.adapter?.itemCount == rows
        }
        // Without a measure and layout the list has no child views; a 1080 by 8000 px layout makes
        // every row of these short lists a child at once.
        return list!!.apply { measure(0, 0); layout(0, 0, 1080, 8000) }
    }

    /**
     * Reads one TextView from each laid-out row, in the order the rows are shown.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    /**
     * SwipeRefreshLayout has no getter for its listener, so the private mListener field is read by
     * reflection and called as a pull gesture would.
     */
    private fun refresh(a: Activity) = (SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        .apply { isAccessible = true }.get(a.findViewById(R.id.swipe_container)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /**
     * Every value is stored as a string; the row is aimed at family users of facility 1.
     */
    private fun announce(id: Int, resident: Int, message: String, at: String) = store.announcements.add(JsonObject().apply {
        listOf("id" to "$id", "facility_id" to "1", "audience" to "family", "appuserid" to "1", "resident_id" to "$resident",
            "message" to message, "image" to "", "created_at" to at).forEach { (k, v) -> addProperty(k, v) }
    })

    private fun openChat(): ChatScreenActivity {
        val list = page(anna(), R.id.nav_sendmessage, 1)
        assertEquals(listOf("Walter Smith"), list.texts(R.id.textView_Name))
        // The row's inner linear_item holds the click handler, not the row view itself.
        list.getChildAt(0).findViewById<View>(R.id.linear_item).performClick()
        // The chat is started from the list's host activity, so that is where the started intent
        // is read.
        return launch(nextStarted(list.context as Activity))
    }

    @Test
    fun homeDrawerFollowsPreferencesAndShowsBadges() {
        // Turning off the facility's video-chat and push subscriptions must disable those two
        // drawer items while others stay enabled.
        store.facility(1).apply { addProperty("video_chat_sub", 0); addProperty("push_notification_sub", 0) }
        val h = anna()
        val menu = h.findViewById<NavigationView>(R.id.nav_view).menu
        assertFalse(menu.findItem(R.id.nav_scheduleVideoChat).isEnabled || menu.findItem(R.id.nav_notifications).isEnabled)
        assertTrue(menu.findItem(R.id.nav_fundAccount).isEnabled && menu.findItem(R.id.nav_sendmessage).isEnabled)
        // The badge flag is set directly in the repository; opening the drawer then shows the
        // messaging badge icon.
        BadgeStatusRepository(h).setBadgeStatus(BadgeStatusRepository.BADGE_MESSAGING, true)
        h.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        assertEquals(R.drawable.messaging_badge, shadowOf(menu.findItem(R.id.nav_sendmessage).icon).createdFromResId)
    }

    @Test
    fun lovedOnesListAndSelect() {
        // The home screen's default page is the loved-ones list with three residents, shown by
        // name in alphabetical order.
        val list = list(anna(), 3)
        assertEquals(listOf("Henry Jones", "Rose Miller", "Walter Smith"), list.texts(R.id.tv_name))
        list.getChildAt(0).findViewById<CheckBox>(R.id.checkbox_selected).performClick()
        // The first row is resident 3, whose link must be saved with selected set to 1.
        waitUntil("Henry saved as loved one") { store.links.any { it["resident_id"].asInt == 3 && it["selected"].asInt == 1 } }
    }

    @Test
    fun wellBeingOpensResidentActivitiesAfterHomeIsGone() {
        // A controller is kept instead of the activity so the test can run the home screen's later
        // lifecycle steps itself.
        val home = Robolectric.buildActivity(HomeActivity::class.java, signIn("anna.family@example.com", "Family@123", "Family")).setup()
        waitUntil("home content") { home.get().findViewById<View>(R.id.nav_view) != null }
        val list = page(home.get(), R.id.nav_wellbeingupdates, 1)
        list.getChildAt(0).findViewById<View>(R.id.cardview_wellbeing).performClick()
        val next = nextStarted(home.get())
        assertTrue(home.get().isFinishing)
        // Destroying home before the detail screen is launched checks that the detail works
        // without a live home screen.
        home.pause().stop().destroy()
        val detail = launch<ParticularWellBeingActivity>(next)
        assertEquals("Walter Smith", detail.findViewById<TextView>(R.id.textView_title).text.toString())
        assertEquals(listOf("Ate the whole meal"), list(detail, 1).texts(R.id.textView_commentdescription))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun notificationsRefreshAndSearchTheCurrentList() {
        announce(5, 1, "Walter had a haircut.", "2025-02-01 09:00:00")
        val h = anna()
        val list = page(h, R.id.nav_notifications, 3)
        assertTrue("Walter had a haircut." in list.texts(R.id.textView_Description))
        val avatar = list.getChildAt(0).findViewById<ImageView>(R.id.image_viewtext)
        val drawn = Bitmap.createBitmap(avatar.width, avatar.height, Bitmap.Config.ARGB_8888).also { avatar.draw(Canvas(it)) }
        // A centre pixel of 0 would be fully transparent, i.e. nothing drawn.
        assertNotEquals("the letter avatar is drawn", 0, drawn.getPixel(avatar.width / 2, avatar.height / 2))
        // Added after the page loaded, so it can appear only through the refresh below.
        announce(6, 3, "Henry joined the choir.", "2025-03-01 09:00:00")
        refresh(h)
        // Names are sorted because row order is not checked; one row carries the facility's name.
        assertEquals(listOf("Henry Jones", "Maple Grove Care Home", "Walter Smith", "Walter Smith"), list(h, 4).texts(R.id.textView_Name).sorted())
        // Passing false sets the query without submitting, so filtering must follow text changes
        // alone.
        h.findViewById<SearchView>(R.id.searchView).setQuery("hen", false)
        assertEquals(listOf("Henry joined the choir."), list(h, 1).texts(R.id.textView_Description))
    }

    @Test
    fun messagesOpenTheResidentsChat() {
        val chat = openChat()
        assertEquals("Walter Smith", chat.findViewById<TextView>(R.id.textView_title).text.toString())
        assertEquals("1", chat.intent.getStringExtra("ResidentID"))
    }

    @Test
    fun chatShowsSendsTextAndImageButNoEmptyMessage() {
        val chat = openChat()
        // The chat opens with two seeded messages; the second is shown on the right as outgoing.
        assertEquals("The grandchildren say hi.", list(chat, 2).texts(R.id.text_messageright)[1])
        chat.findViewById<View>(R.id.btn_send).performClick()
        // An empty message is refused with a toast.
        assertEquals(chat.getString(R.string.please_enter_the_message), ShadowToast.getTextOfLatestToast())
        chat.findViewById<EditText>(R.id.et_message).setText("See you Sunday")
        chat.findViewById<View>(R.id.btn_send).performClick()
        // A sent text becomes the third row.
        assertEquals("See you Sunday", list(chat, 3).texts(R.id.text_messageright)[2])
        chat.findViewById<View>(R.id.img_attachments).performClick()
        val pick = shadowOf(chat).nextStartedActivityForResult
        val photo = Uri.parse("content://photos/1")
        shadowOf(chat.contentResolver).registerInputStream(photo, "JPEGDATA".byteInputStream())
        // The picked photo's URI comes back as the activity result, and its registered stream
        // supplies the bytes to upload.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        assertEquals(View.VISIBLE, list(chat, 4).getChildAt(3).findViewById<View>(R.id.img_right).visibility)
        // After the two seeded messages the store holds the text and then the image message, whose
        // text is "-".
        assertEquals(listOf("See you Sunday", "-"), store.messages.drop(2).map { it["message"].asString })
        assertEquals("JPEGDATA", String(store.files.values.single()))
        // With the server stopped, the next send must fail and show the retry toast.
        backend.stop()
        chat.findViewById<EditText>(R.id.et_message).setText("Are you there?")
        chat.findViewById<View>(R.id.btn_send).performClick()
        waitUntil("the send failure") { ShadowToast.getTextOfLatestToast() == chat.getString(R.string.please_try_again) }
    }

    @Test
    fun chatCacheKeepsResidentsApart() {
        store.messages.add(JsonObject().apply {
            // A message for resident 11 only, stored with numeric fields.
            listOf("id" to 3, "facility_id" to 1, "appuserid" to 1, "resident_id" to 11).forEach { (k, v) -> addProperty(k, v) }
            addProperty("message", "For resident 11"); addProperty("image", "-"); addProperty("view_status", "0")
        })
        signIn("anna.family@example.com", "Family@123", "Family")
        val chat = { id: String -> launch<ChatScreenActivity>(Intent(RuntimeEnvironment.getApplication(), ChatScreenActivity::class.java).putExtra("ResidentID", id)) }
        // Opening resident 11's chat first and then resident 1's checks that neither chat shows
        // the other's messages.
        assertEquals(listOf("For resident 11"), list(chat("11"), 1).texts(R.id.text_messageright))
        assertEquals("Hello Dad, we will visit on Sunday!", list(chat("1"), 2).texts(R.id.text_messageright)[0])
    }

    @Test
    fun setUpFamilyRefusesEmptyFieldsAndAddsTheMember() {
        val h = anna()
        h.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_settings, 0)
        waitUntil("settings") { h.findViewById<View>(R.id.cardView_family) != null }
        h.findViewById<View>(R.id.cardView_family).performClick()
        val setup = launch<SetupYourFamilyActivity>(nextStarted(h))
        // Baseline user count; the new member's id is expected to be this count plus one.
        val users = store.users.size
        setup.findViewById<View>(R.id.button_login).performClick()
        assertEquals("First Name is empty", ShadowToast.getTextOfLatestToast())
        mapOf(R.id.editText_firstname to "Paul", R.id.editText_lastname to "Smith", R.id.editText_emailid to "paul@example.com",
            R.id.editText_phonenumber to "5551230009").forEach { (id, v) -> setup.findViewById<EditText>(id).setText(v) }
        setup.findViewById<Spinner>(R.id.spinner_activity).setSelection(1)
        // The spinner reports a changed selection to its listener only after a layout pass, so the
        // test waits for that pass.
        waitUntil("relation picked") { !setup.findViewById<View>(R.id.spinner_activity).isLayoutRequested }
        // Filling the form alone creates no user.
        assertEquals(users, store.users.size)
        setup.findViewById<View>(R.id.button_login).performClick()
        // The screen finishes once the member has been added.
        waitUntil("member added") { setup.isFinishing }
        assertEquals("Son", store.users.last()["relationship_type"].asString)
        // The new member must be linked to resident 1.
        assertTrue(store.links.any { it["appuserid"].asInt == users + 1 && it["resident_id"].asInt == 1 })
    }
}
