/*
 * Stores on/off badge flags as booleans in the app's private SharedPreferences file, which is
 * named after the package and keyed by the string constants in the companion object.
 */
package com.norvitor.benesse.services.repositories

import android.content.Context
import android.content.SharedPreferences

class BadgeStatusRepository(private val context: Context){

    private val prefs: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun setBadgeStatus(key: String, enabled: Boolean){
        prefs.edit().putBoolean(key, enabled).apply()
    }

    /**
     * Any key that was never set reads as false.
     */
    fun getBadgeStatus(key: String): Boolean{
        return prefs.getBoolean(key, false)
    }

    companion object{
        const val BADGE_MESSAGING = "messaging_badge"
        const val BADGE_WELLBEING = "wellbeing_badge"
        const val BADGE_VIDEO = "video_badge"
        const val BADGE_NOTIFICATIONS = "notifications_badge"
    }
}
