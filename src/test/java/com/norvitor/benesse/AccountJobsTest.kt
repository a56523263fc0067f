/*
 * Robolectric tests of the account screens against a fake backend whose state they read and
 * change: choosing a role, signing in, picking one of several facilities, remember me, password
 * reset, profile and password changes online and offline, the calendar and help pages, and logout.
 * Private helpers drive screens by their view ids and take the next started intent from
 * Robolectric shadows. Offline cases go offline, let the screen queue a WorkManager job, then run
 * that job and check the backend. Each check reads the shared preferences, the latest toast or a
 * backend record.
 */
package com.norvitor.benesse

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.BackendServer
import com.google.android.material.navigation.NavigationView
import com.norvitor.benesse.common.ui.activities.SelectActivity
import com.norvitor.benesse.common.ui.activities.SignInActivity
import com.norvitor.benesse.common.ui.activities.SplashScreen
import com.norvitor.benesse.common.ui.activities.UpdateProfile
import com.norvitor.benesse.common.ui.activities.UserTypeActivity
import com.norvitor.benesse.common.viewmodel.UpdateProfileViewModel
import com.norvitor.benesse.familymember.ui.activity.ChangePasswordActivity
import com.norvitor.benesse.familymember.ui.activity.HomeActivity
import com.norvitor.benesse.familymember.ui.activity.SetupYourFamilyActivity
import com.norvitor.benesse.nurse.activity.HomeNurseActivity
import com.norvitor.benesse.nurse.offline.worker.ChangePasswordWorker
import com.norvitor.benesse.nurse.offline.worker.LogOutWorker
import com.norvitor.benesse.nurse.offline.worker.ProfileUpdateWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** Account jobs (issue 4): user type, sign in, facility choice, remember me, forgot password, profile, settings, password, calendar, help, version, logout. */
class AccountJobsTest : AppTest() {
    /**
     * A getter, so each use fetches the application Robolectric currently provides.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each account array holds email, password and the role string used as the sign-in screen's
     * user type; below, the family account is backend user 1 and the nurse account is user 3.
     */
    private val anna = arrayOf("anna.family@example.com", "Family@123", "Family")
    private val nina = arrayOf("nina.nurse@example.com", "Nurse@123", "Staff")

    /**
     * Mode 0 is Context.MODE_PRIVATE; the file is named by the shared_pref string resource.
     */
    private fun prefs() = app.getSharedPreferences(app.getString(R.string.shared_pref), 0)
    /**
     * Reads one field of the backend's user record as a string, so checks see what the server
     * stored rather than what the screen shows.
     */
    private fun user(id: Int, key: String) = BackendServer.state().user(id).get(key).asString
    /**
     * Only the most recent toast is seen, so a wait on a toast text passes once that text is the
     * latest one.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * The !! fails the test on an intent without an explicit component.
     */
    private fun name(intent: Intent) = intent.component!!.className

    /**
     * setup runs the activity through create, start and resume, so its views are ready to use.
     */
    private fun signInScreen(type: String): SignInActivity = Robolectric.buildActivity(SignInActivity::class.java,
        Intent(app, SignInActivity::class.java).putExtra(SignInActivity.USER_TYPE_KEY, type)).setup().get()

    private fun SignInActivity.login(email: String, password: String, remember: Boolean = false) {
        findViewById<EditText>(R.id.editText_username).setText(email)
        findViewById<EditText>(R.id.editText_password).setText(password)
        // The checkbox is set every time, so a login without remember unchecks a box that a
        // remembered login left ticked.
        findViewById<CheckBox>(R.id.checbox_RememberMe).isChecked = remember
        findViewById<View>(R.id.button_login).performClick()
    }

    /** Signs in, opens the role's home screen and picks [item] from its drawer. */
    private fun page(who: Array<String>, item: Int): Activity {
        val home = home<Activity>(who[0], who[1], who[2])
        waitUntil("the drawer") { home.findViewById<View>(R.id.nav_view) != null }
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        // Idling the main looper runs the work the drawer action posted, such as a fragment
        // change, before the caller looks for views.
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    /** Clicks [view] of [from] and opens the screen it starts. */
    private fun open(from: Activity, view: Int): Activity {
        from.findViewById<View>(view).performClick()
        return launch(nextStarted(from))
    }

    /** On the profile screen: edit, type email and phone, pick a photo through the image picker if [photo]. */
    private fun editProfile(profile: Activity, email: String, phone: String, photo: Boolean = true) {
        profile.findViewById<View>(R.id.imageView_edit).performClick()
        profile.findViewById<EditText>(R.id.editText_email).setText(email)
        profile.findViewById<EditText>(R.id.editText_phone).setText(phone)
        if (!photo) return
        profile.findViewById<View>(R.id.imageView_ProfileChange).performClick()
        // An 8 by 8 RGB image encoded as PNG gives the picker a real image stream to read.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
        val uri = Uri.parse("content://photos/1")
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(png.toByteArray()))
        // The picked URI is returned to the intent the screen started, as a picker app would.
        shadowOf(profile).receiveResult(nextStarted(profile), Activity.RESULT_OK, Intent().setData(uri))
        val model = ViewModelProvider(profile as UpdateProfile).get(UpdateProfileViewModel::class.java)
        // The wait ends once the view model's photo points at a file URI instead of the content
        // URI handed in.
        waitUntil("the compressed photo") { model.currentPhotoFile.value?.scheme == "file" }
    }

    private fun changePassword(screen: Activity, password: String) {
        screen.findViewById<EditText>(R.id.edit_text_new_password).setText(password)
        screen.findViewById<EditText>(R.id.edit_text_confirm_password).setText(password)
        val button = screen.findViewById<View>(R.id.button_change_password)
        // The button is clicked only once enabled, and the helper returns after the screen starts
        // finishing.
        waitUntil("the button enabled") { button.isEnabled }
        button.performClick()
        waitUntil("the screen closed") { screen.isFinishing }
    }

    private fun logout(home: Activity) {
        // After the click, the confirm dialog's positive button is pressed; the checks that follow
        // expect the splash screen and no stored user id.
        home.findViewById<View>(R.id.button_logout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(SplashScreen::class.java.name, name(nextStarted(home)))
        assertNull(prefs().getString("Id", null))
    }

    @Test
    fun userTypeOpensSignInForTheRole() {
        for ((button, type) in listOf(R.id.button_family to "Family", R.id.button_nurse to "Staff")) {
            // A fresh chooser per pair keeps the started intent of one click apart from the other.
            val chooser = Robolectric.buildActivity(UserTypeActivity::class.java).setup().get()
            chooser.findViewById<View>(button).performClick()
            val intent = nextStarted(chooser)
            assertEquals(SignInActivity::class.java.name, name(intent))
            assertEquals(type, intent.getStringExtra(SignInActivity.USER_TYPE_KEY))
        }
    }

    @Test
    fun familyMemberSignsIn() {
        home<HomeActivity>(anna[0], anna[1], anna[2])
        assertEquals("1", prefs().getString("Id", null))
        assertEquals("Family", prefs().getString("role", null))
        assertEquals("1", prefs().getString("SelectFacilityID", null))
        // The push token kept locally must be the one the server stored for this user at sign-in.
        assertEquals(prefs().getString("FCM_TOKEN", "empty"), user(1, "mobile_token"))
    }

    @Test
    fun nurseSignsInAndHomeReportsVersion() {
        home<HomeNurseActivity>(nina[0], nina[1], nina[2])
        assertEquals("Staff", prefs().getString("role", null))
        assertEquals("Registered Nurse", prefs().getString("nurseposition", null))
        assertEquals(prefs().getString("FCM_TOKEN", "empty"), user(3, "mobile_token"))
        // The version report arrives after the home screen opens, so it is awaited rather than
        // asserted at once.
        waitUntil("the app version") { user(3, "app_version") == "3.20.0" }
    }

    @Test
    fun signInRefusesEmptyFieldsAndShowsWrongPassword() {
        val screen = signInScreen("Family")
        // The empty-field toasts are asserted at once, so those checks happen before any request;
        // only the wrong password needs a wait for the server.
        screen.login("", anna[1])
        assertEquals("Username is empty", toast())
        screen.login(anna[0], "")
        assertEquals("Password is Empty", toast())
        screen.login(anna[0], "Wrong@123")
        waitUntil("the error") { toast() == app.getString(R.string.please_try_again) }
        assertNull(shadowOf(screen).nextStartedActivity)
        // A refused sign-in starts no screen and leaves the server with no issued token.
        assertTrue(BackendServer.state().tokens.isEmpty())
    }

    @Test
    fun userOfTwoFacilitiesChoosesOne() {
        val screen = signInScreen("Staff")
        screen.login("omar.nurse@example.com", "Nurse@123")
        val choose = nextStarted(screen)
        // Cancelling the facility choice comes first: the wait with a 2000 limit gives the screen
        // a chance to start something, and the next line asserts it did not.
        shadowOf(screen).receiveResult(choose, Activity.RESULT_CANCELED, null)
        waitUntil("", 2000) { shadowOf(screen).peekNextStartedActivity() != null }
        assertNull("backing out of the choice signs in again", shadowOf(screen).peekNextStartedActivity())
        val select = launch<SelectActivity>(choose)
        val spinner = select.findViewById<Spinner>(R.id.spinner_activity)
        // The spinner must show three entries before one is picked.
        waitUntil("the facilities") { spinner.adapter.count == 3 }
        val facilities = prefs().getString("SelectList", "")!!
        // The facility list stored in preferences must hold the names yet exclude the other
        // facility value checked here.
        assertTrue("Maple Grove" in facilities && "sk_test_maplegrove" !in facilities)
        spinner.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        waitUntil("the choice returned") { select.isFinishing }
        // The chooser's own result code and intent are handed back, as the framework would on
        // return.
        shadowOf(screen).receiveResult(choose, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        assertEquals(HomeNurseActivity::class.java.name, name(nextStarted(screen)))
        assertEquals("Cedar House", prefs().getString("SelectFacilityName", null))
        // Picking index 2, the third entry, must end with the last token issued for facility 2 and
        // the matching name stored.
        assertEquals("2", BackendServer.state().tokens.last().get("facility_id").asString)
    }

    @Test
    fun rememberMeKeepsCredentialsOnlyWhenChecked() {
        signInScreen("Staff").apply { login(nina[0], nina[1]); nextStarted(this) }
        // Without remember me the next sign-in screen starts empty.
        assertEquals("", signInScreen("Staff").findViewById<EditText>(R.id.editText_username).text.toString())
        signInScreen("Staff").apply { login(nina[0], nina[1], remember = true); nextStarted(this) }
        val again = signInScreen("Staff")
        assertEquals(nina[0], again.findViewById<EditText>(R.id.editText_username).text.toString())
        assertEquals(nina[1], again.findViewById<EditText>(R.id.editText_password).text.toString())
        assertTrue(again.findViewById<CheckBox>(R.id.checbox_RememberMe).isChecked)
        // Remembered credentials are kept for the nurse role only; the family sign-in screen still
        // starts empty.
        assertEquals("", signInScreen("Family").findViewById<EditText>(R.id.editText_username).text.toString())
    }

    @Test
    fun forgotPasswordSendsResetAndRefusesEmptyEmail() {
        val screen = signInScreen("Family")
        screen.findViewById<View>(R.id.textview_forgotpassword).performClick()
        val popup = ShadowDialog.getLatestDialog()
        // Submitting with no email only shows a toast.
        popup.findViewById<View>(R.id.button_submit).performClick()
        assertEquals("E-Mail Id is empty", toast())
        popup.findViewById<EditText>(R.id.editText_email).setText(anna[0])
        popup.findViewById<View>(R.id.button_submit).performClick()
        waitUntil("the reset mail") { toast() == "We have emailed your password reset link." }
        // Exactly one reset request must reach the server, for user 1, and the popup must be gone.
        assertEquals("1", BackendServer.state().resets.single().get("user_id").asString)
        assertFalse(popup.isShowing)
    }

    @Test
    fun familyMemberUpdatesProfile() {
        val profile = open(page(anna, R.id.nav_settings), R.id.cardView_Profile)
        editProfile(profile, "anna+new@maple-grove.example", "5559870001")
        profile.findViewById<View>(R.id.button_update).performClick()
        waitUntil("the update") { profile.isFinishing }
        assertEquals("anna+new@maple-grove.example", user(1, "email"))
        assertEquals("5559870001", user(1, "phone"))
        // The stored photo path must point at an upload, so the picked image reached the server.
        assertTrue(user(1, "photo").contains("/uploads/photo_"))
        assertEquals("anna+new@maple-grove.example", prefs().getString("email", null))
    }

    @Test
    fun nurseWithoutPhotoUpdatesProfileButNotToTakenEmail() {
        val profile = open(page(nina, R.id.nav_settings), R.id.cardView_Profile)
        editProfile(profile, "omar.nurse@example.com", "5559870003", photo = false)
        profile.findViewById<View>(R.id.button_update).performClick()
        // The first email belongs to another user, so the server refuses it and the stored email
        // stays the same; the same screen then succeeds with a free address.
        waitUntil("the refusal") { toast() == app.getString(R.string.please_try_again) }
        assertEquals(nina[0], prefs().getString("email", null))
        profile.findViewById<EditText>(R.id.editText_email).setText("nina.new@example.com")
        profile.findViewById<View>(R.id.button_update).performClick()
        waitUntil("the update") { profile.isFinishing }
        assertEquals("nina.new@example.com", user(3, "email"))
        assertEquals("5559870003", user(3, "phone"))
        assertEquals("nina.new@example.com", prefs().getString("email", null))
    }

    @Test
    fun profileUpdateReportsUnreachableBackend() {
        val profile = open(page(nina, R.id.nav_settings), R.id.cardView_Profile)
        editProfile(profile, "nina.new@example.com", "5559870003", photo = false)
        // The backend stops while the device counts as online, so the update is tried at once and
        // fails instead of being queued.
        backend.stop()
        profile.findViewById<View>(R.id.button_update).performClick()
        waitUntil("the failure") { toast() == app.getString(R.string.please_try_again) }
        assertFalse(profile.isFinishing)
        assertEquals(nina[0], prefs().getString("email", null))
    }

    @Test
    fun queuedProfileUpdateWaitsOutUnreachableBackend() {
        val profile = open(page(nina, R.id.nav_settings), R.id.cardView_Profile)
        editProfile(profile, "nina.new@example.com", "5559870003", photo = false)
        goOffline()
        profile.findViewById<View>(R.id.button_update).performClick()
        // Offline, the screen closes at once because the update is queued instead of sent.
        waitUntil("the update queued") { profile.isFinishing }
        backend.stop()
        runQueued(ProfileUpdateWorker::class.java)
        waitUntil("the update queued again") {
            // WorkManager tags each request with its worker class name, so the single queued
            // update is found by it; ENQUEUED after one run attempt means the failed run was
            // scheduled again rather than ended.
            WorkManager.getInstance(app).getWorkInfosByTag(ProfileUpdateWorker::class.java.name).get()
                .single().let { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount == 1 }
        }
    }

    @Test
    fun nurseProfileUpdateOfflineRunsFromQueue() {
        val profile = open(page(nina, R.id.nav_settings), R.id.cardView_Profile)
        editProfile(profile, "nina.new@example.com", "5559870003")
        goOffline()
        profile.findViewById<View>(R.id.button_update).performClick()
        waitUntil("the update queued") { profile.isFinishing }
        // Until the queued job runs the server keeps the old email.
        assertEquals(nina[0], user(3, "email"))
        runQueued(ProfileUpdateWorker::class.java)
        // The wait ends when the uploaded photo appears; the email and phone sent with it are
        // checked after.
        waitUntil("the queued update") { user(3, "photo").contains("/uploads/photo_") }
        assertEquals("nina.new@example.com", user(3, "email"))
        assertEquals("5559870003", user(3, "phone"))
    }

    @Test
    fun settingsCardsOpenProfileFamilyAndPassword() {
        val home = page(nina, R.id.nav_settings)
        // All three cards are opened from the same settings screen, each checked by the class of
        // the activity it starts.
        assertEquals(UpdateProfile::class.java, open(home, R.id.cardView_Profile).javaClass)
        assertEquals(SetupYourFamilyActivity::class.java, open(home, R.id.cardView_family).javaClass)
        assertEquals(ChangePasswordActivity::class.java, open(home, R.id.cardView_change_password).javaClass)
    }

    @Test
    fun changedPasswordWorksAtSignIn() {
        changePassword(open(page(anna, R.id.nav_settings), R.id.cardView_change_password), "Newpass@456")
        assertEquals(app.getString(R.string.password_was_changed_successfully), toast())
        // Signing in again with the new password must reach the family home screen.
        assertEquals(HomeActivity::class.java.name, name(signIn(anna[0], "Newpass@456", anna[2])))
    }

    @Test
    fun passwordChangeOfflineRunsFromQueue() {
        val screen = open(page(nina, R.id.nav_settings), R.id.cardView_change_password)
        goOffline()
        changePassword(screen, "Newpass@456")
        assertEquals(app.getString(R.string.action_offline), toast())
        // Offline, the change is only queued: the server keeps the old password until
        // ChangePasswordWorker runs.
        assertEquals(nina[1], user(3, "password"))
        runQueued(ChangePasswordWorker::class.java)
        waitUntil("the queued change") { user(3, "password") == "Newpass@456" }
    }

    @Test
    fun calendarShowsFacilityFile() {
        val web = page(anna, R.id.nav_calendar).findViewById<WebView>(R.id.web_calendar)
        // The WebView loads a viewer address whose url parameter carries the facility's calendar
        // file; the part after url= is compared.
        val file = shadowOf(web).lastLoadedUrl.substringAfter("url=")
        assertEquals("http://127.0.0.1:18080/calendars/maple-activities.pdf", file)
    }

    @Test
    fun calendarWithoutFileShowsEmptyText() {
        // Removing the facility's calendar file makes the page show its empty text instead.
        BackendServer.state().facility(1).remove("calendar_file")
        val home = page(anna, R.id.nav_calendar)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.text_empty).visibility)
    }

    @Test
    fun helpShowsRolePageOfFacility() {
        val url = shadowOf(page(nina, R.id.nav_help).findViewById<WebView>(R.id.webview_help)).lastLoadedUrl
        // The help page address depends on the role and carries the facility id as a query
        // parameter.
        assertEquals("http://127.0.0.1:18080/help/caregiver?facility_id=1", url)
    }

    @Test
    fun logoutClearsServerTokenAndLocalData() {
        val home = page(anna, R.id.nav_settings)
        logout(home)
        // Logout must also clear the push token the server keeps for the user.
        assertEquals("", user(1, "mobile_token"))
    }

    @Test
    fun nurseOfflineLogoutQueuesWorker() {
        val home = page(nina, R.id.nav_settings)
        goOffline()
        logout(home)
        // Offline, logout still finishes locally, as the helper checks, and leaves a LogOutWorker
        // request waiting.
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag(LogOutWorker::class.java.name).get()
            .any { it.state == WorkInfo.State.ENQUEUED })
    }
}
