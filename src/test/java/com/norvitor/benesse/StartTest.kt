/*
 * Checks which screen SplashScreen starts for each case: no user signed in, a family member, a
 * nurse, and each user type while fully offline.
 */
package com.norvitor.benesse

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.norvitor.benesse.common.ui.activities.SplashScreen
import com.norvitor.benesse.common.ui.activities.UserTypeActivity
import com.norvitor.benesse.familymember.ui.activity.HomeActivity
import com.norvitor.benesse.nurse.activity.HomeNurseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class StartTest : AppTest() {
    private fun routeFromSplash(): String {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // The route is the class name of the next activity started from the splash screen.
        return nextStarted(splash).component!!.className
    }

    /** Really offline: no network and the backend unreachable. */
    private fun offline() {
        // The backend is stopped as well as the network, so no request can succeed.
        backend.stop()
        goOffline()
    }

    @Test
    fun noUserReachesUserType() = assertEquals(UserTypeActivity::class.java.name, routeFromSplash())

    @Test
    fun familyMemberReachesHome() {
        signIn("anna.family@example.com", "Family@123", "Family")
        assertEquals(HomeActivity::class.java.name, routeFromSplash())
    }

    @Test
    fun nurseReachesNurseHome() {
        signIn("nina.nurse@example.com", "Nurse@123", "Staff")
        assertEquals(HomeNurseActivity::class.java.name, routeFromSplash())
    }

    @Test
    fun offlineNurseReachesNurseHome() {
        signIn("nina.nurse@example.com", "Nurse@123", "Staff")
        offline()
        // A nurse who is offline still reaches the nurse home.
        assertEquals(HomeNurseActivity::class.java.name, routeFromSplash())
    }

    @Test
    fun offlineFamilyMemberIsToldToGoOnline() {
        signIn("anna.family@example.com", "Family@123", "Family")
        offline()
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // A family member who is offline gets a dialog instead of a route, and the dialog appears
        // after setup.
        waitUntil("the offline dialog") { ShadowDialog.getLatestDialog() != null }
        val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text
        assertEquals(splash.getString(R.string.offline_family), message)
    }
}
