package com.norvitor.benesse

import android.widget.ImageView
import com.norvitor.benesse.common.ui.activities.SplashScreen
import com.norvitor.benesse.common.ui.activities.UserTypeActivity
import com.norvitor.benesse.familymember.ui.activity.HomeActivity
import com.norvitor.benesse.nurse.activity.HomeNurseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class StartTest : AppTest() {
    private fun routeFromSplash(): String {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        assertTrue(splash.application is BenesseApplication)
        val logo = (splash.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
            as android.view.ViewGroup).getChildAt(0)
        assertTrue(logo is ImageView && logo.drawable != null)
        return nextStarted(splash).component!!.className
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
}
