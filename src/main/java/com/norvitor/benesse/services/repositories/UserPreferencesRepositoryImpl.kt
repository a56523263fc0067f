/*
 * Stores the signed-in user's profile, the chosen facility, the auth tokens and the
 * push-notification token in one private SharedPreferences file. Typed getters read these values
 * back and fall back to "" or null when a key is absent. Whole-entity saves (family member, nurse,
 * facility, token) batch their keys in one editor and apply them asynchronously, while the
 * single-value setters for facility id, timezone and Firebase token commit synchronously.
 * Family-member and nurse saves write the same id, name, contact, photo and role keys, so the last
 * save wins, and logout wipes every key except the Firebase token.
 */
package com.norvitor.benesse.services.repositories

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.norvitor.benesse.R
import com.norvitor.benesse.domain.entities.Facility
import com.norvitor.benesse.domain.entities.FamilyMember
import com.norvitor.benesse.domain.entities.Nurse
import com.norvitor.benesse.domain.entities.Token
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.TimeZone
import timber.log.Timber

class UserPreferencesRepositoryImpl(context: Context) : UserPreferencesRepository {

    /**
     * These strings are the keys on disk, so renaming a constant makes values already stored on a
     * device unreadable through the new key.
     */
    companion object {
        private const val USER_ID = "Id"
        private const val FACILITY_CALENDAR_NAME = "Facility_Calendar_Name"
        private const val FACILITY_CALENDAR_TYPE = "Facility_Calendar_Type"
        private const val FACILITY_CALENDAR_URL = "Facility_Calendar_Url"
        private const val EMAIL = "email"
        private const val PHOTO = "photo"
        private const val ROLE = "role"
        private const val FIRST_NAME = "FirstName"
        private const val LAST_NAME = "LastName"
        private const val GENDER = "gender"
        private const val NURSE_POSITION = "nurseposition"
        private const val SELECT_FACILITY_ID = "SelectFacilityID"
        private const val SELECT_FACILITY_NAME = "SelectFacilityName"
        private const val VIDEO_CHAT_ID = "VideoChatID"
        private const val SELECT_FACILITY_LOGO = "SelectFacilityLogo"
        private const val FACILITY_ADDRESS1 = "Facility_Address1"
        private const val FACILITY_ADDRESS2 = "Facility_Address2"
        private const val FACILITY_CITY = "Facility_City"
        private const val FACILITY_STATE = "Facility_State"
        private const val FACILITY_ZIP = "Facility_Zip"
        private const val PHONE = "phone"
        private const val FACILITY_TIMEZONE = "Facility_Timezone"
        private const val FACILITY_TIMEZONE_NAME = "Facility_Timezone_Name"
        private const val RELATIONSHIP_TYPE = "relationship_type"
        private const val DATE_OF_BIRTHDAY = "dob"
        private const val ACCESS_TOKEN = "ACCESS_TOKEN"
        private const val REFRESH_TOKEN = "REFRESH_TOKEN"
        private const val TOKEN_TYPE = "TOKEN_TYPE"
        private const val FIREBASE_TOKEN = "FCM_TOKEN"
        private const val STRIPE_PUBLIC_KEY = "Stripe_Public_Key"
        private const val FACILITIES_LIST = "SelectList"
        private const val APP_USER = "appuser"
    }

    /**
     * The file name comes from a string resource, and MODE_PRIVATE keeps the file to this app's
     * uid; every key below lives in this one file.
     */
    private val sharedPref: SharedPreferences =
        context.getSharedPreferences(context.resources.getString(R.string.shared_pref), Context.MODE_PRIVATE)

    override fun getFacilityId(): String = sharedPref.getString(SELECT_FACILITY_ID, "") ?: ""

    /**
     * The Int is stored as its decimal string, so saving 42 makes getFacilityId return "42".
     * commit blocks the caller until the disk write finishes.
     */
    override fun saveFacilityId(id: Int) {
        sharedPref.edit().putString(SELECT_FACILITY_ID, id.toString()).commit()
    }

    override fun getUserId(): String = sharedPref.getString(USER_ID, "") ?: ""

    /**
     * Only saveFamilyMember writes this key, so after a nurse save alone it reads "".
     */
    override fun getAppUser(): String = sharedPref.getString(APP_USER,"") ?: ""


    override fun saveUserId(id: Int): String {
        TODO("Not yet implemented")
    }


    /**
     * apply updates the in-memory map at once, so the getters see the new value immediately, while
     * the disk write happens in the background.
     */
    override fun saveEmail(email: String) {
        with(sharedPref.edit()) {
            putString(EMAIL, email)
            apply()
        }
    }

    override fun savePhone(phone: String) {
        with(sharedPref.edit()) {
            putString(PHONE, phone)
            apply()
        }
    }

    override fun savePhoto(photo: String) {
        with(sharedPref.edit()) {
            putString(PHOTO, photo)
            apply()
        }
    }

    override val firstName: String get() = sharedPref.getString(FIRST_NAME, "") ?: ""

    override val lastName: String get() = sharedPref.getString(LAST_NAME, "") ?: ""

    override val email: String get() = sharedPref.getString(EMAIL, "") ?: ""

    override val phoneNumber: String get() = sharedPref.getString(PHONE, "") ?: ""

    override val photo: String get() = sharedPref.getString(PHOTO, "") ?: ""

    override val dateOfBirthday: String get() = sharedPref.getString(DATE_OF_BIRTHDAY, "") ?: ""

    override val userType: String get() = sharedPref.getString(ROLE, "") ?: ""

    override val nursePosition: String get() = sharedPref.getString(NURSE_POSITION, "") ?: ""

    override val selectedFacilityLogo: String get() =
        sharedPref.getString(SELECT_FACILITY_LOGO, "") ?: ""

    override val stripePublicKey: String get() = sharedPref.getString(STRIPE_PUBLIC_KEY, "") ?: ""

    /**
     * java.util.TimeZone maps an empty or unrecognised ID to GMT, so this never yields null even
     * before any facility is chosen.
     */
    override val facilityTimezone: TimeZone get() =
        TimeZone.getTimeZone(sharedPref.getString(FACILITY_TIMEZONE, ""))

    override fun setFacilityTimezone(timezone: String) {
        sharedPref.edit().putString(FACILITY_TIMEZONE, timezone).commit()
    }

    /**
     * Passing null to the setter removes the key, and the getter then returns "" rather than null,
     * because "" is its default.
     */
    override var timezoneName: String?
        get() = sharedPref.getString(FACILITY_TIMEZONE_NAME, "")
        set(name) { sharedPref.edit().putString(FACILITY_TIMEZONE_NAME, name).commit() }

    override val selectFacilityName: String get() = sharedPref.getString(SELECT_FACILITY_NAME, "") ?: ""


    /**
     * The whole list is stored as one JSON string, so each call replaces the previous list rather
     * than adding to it.
     */
    override fun saveFacilityList(facilities: List<Facility>) {
        with(sharedPref.edit()) {
            putString(FACILITIES_LIST, Gson().toJson(facilities))
            apply()
        }
    }

    /**
     * All facility fields go through one editor, so they land together, and this also overwrites
     * any id written by saveFacilityId or saveFamilyMember.
     */
    override fun saveSelectedFacility(facility: Facility) {
        with(sharedPref.edit()) {
            Timber.e("save " + facility.timezone)
            putString(SELECT_FACILITY_LOGO, facility.logo)
            putString(SELECT_FACILITY_ID, facility.id)
            putString(SELECT_FACILITY_NAME, facility.name)
            putString(VIDEO_CHAT_ID, facility.videochat_id)
            putString(FACILITY_ADDRESS1, facility.address1)
            putString(FACILITY_ADDRESS2, facility.address2)
            putString(FACILITY_TIMEZONE, facility.timezone)
            putString(FACILITY_CITY, facility.city)
            putString(FACILITY_STATE, facility.state)
            putString(FACILITY_ZIP, facility.zip)
            putString(STRIPE_PUBLIC_KEY, facility.stripe_public_key)
            putString(FACILITY_CALENDAR_NAME, facility.calendar_title)
            putString(FACILITY_CALENDAR_TYPE, facility.calendar_file_type)
            putString(FACILITY_CALENDAR_URL, facility.calendar_file)
            apply()
        }

    }

    override fun saveUserType(userType: String) {
        with(sharedPref.edit()) {
            putString(ROLE, userType)
            apply()
            Log.d("ROLE", userType)
        }
    }

    /**
     * The role is fixed to "Family", so userType then reads "Family". Numeric ids are stored via
     * toString, so id 7 becomes "7".
     */
    override fun saveFamilyMember(familyMember: FamilyMember) {
        with(sharedPref.edit()) {
            putString(USER_ID, familyMember.id.toString())
            putString(SELECT_FACILITY_ID, familyMember.facilityId.toString())
            putString(FIRST_NAME, familyMember.firstName)
            putString(LAST_NAME, familyMember.lastName)
            putString(EMAIL, familyMember.email)
            putString(PHONE, familyMember.phone)
            putString(RELATIONSHIP_TYPE, familyMember.relationshipType)
            putString(GENDER, familyMember.gender)
            putString(DATE_OF_BIRTHDAY, familyMember.dob)
            putString(PHOTO, familyMember.photo)
            putString(ROLE, "Family")
            putString(APP_USER,familyMember.appuser)
            apply()
        }
    }

    /**
     * The role is fixed to "Staff". This save leaves the facility id, relationship type, gender
     * and app user keys alone, so values from an earlier family-member save remain. A null
     * rewardpointCheck is stored as 0.
     */
    override fun saveNurse(nurse: Nurse) {
        with(sharedPref.edit()) {
            putString(USER_ID, nurse.id.toString())
            putString(FIRST_NAME, nurse.firstName)
            putString(LAST_NAME, nurse.lastName)
            putString(EMAIL, nurse.email)
            putString(PHONE, nurse.phone)
            putString("role_id", nurse.roleId.toString())
            putString("address_1", nurse.address_1)
            putString("address_2", nurse.address_2)
            putString("city", nurse.city)
            putString("state", nurse.state)
            putString("zipcode", nurse.zipcode)
            putString("active", nurse.active.toString())
            putString("reward_points", nurse.rewardPoints.toString())
            putString(DATE_OF_BIRTHDAY, nurse.dob)
            putString(PHOTO, nurse.photo)
            putString(NURSE_POSITION, nurse.position)
            putString(ROLE, "Staff")
            putInt("rewardpoint_check",nurse.rewardpointCheck ?: 0)
            apply()
        }
    }

    /**
     * saveNurse writes this key with putInt, so it must be read with getInt; getString on an int
     * entry throws ClassCastException.
     */
    override fun getRewardPointCheck(): Int {
        return sharedPref.getInt("rewardpoint_check",0)
    }

    /**
     * If the list was never saved, Gson is handed an empty string and the list is empty.
     */
    override fun getFacilityList(): List<Facility> {
        val facilitiesString = sharedPref.getString(FACILITIES_LIST, "")
        // The anonymous TypeToken subclass keeps the element type List<Facility> at runtime.
        // Without it, erasure would leave Gson producing generic maps instead of Facility objects.
        val type = object : TypeToken<List<Facility>>() {}.type
        return Gson().fromJson<List<Facility>>(facilitiesString, type) ?: emptyList()
    }

    /**
     * These three calendar getters default to null rather than "" so that callers such as
     * getCalendarResource can tell a missing value from an empty one.
     */
    override fun getCalendarName(): String? = sharedPref.getString(FACILITY_CALENDAR_NAME, null)

    override fun getCalendarType(): String? = sharedPref.getString(FACILITY_CALENDAR_TYPE, null)

    override fun getCalendarUrl(): String? = sharedPref.getString(FACILITY_CALENDAR_URL, null)

    /**
     * The result is Pair(type, url) only when both keys are present, and the calendar name plays
     * no part. If either key is missing, the result is null.
     */
    override fun getCalendarResource(): Pair<String, String>? {
        val calendarType = getCalendarType()
        val calendarUrl = getCalendarUrl()
        return when {
            calendarType != null && calendarUrl != null -> Pair(
                    calendarType, calendarUrl
            )
            else -> null
        }
    }

    override fun logout() {
        // The FCM token survives logout so push notifications keep working
        val fbToken = firebaseToken
        // The token must be read before the clear, because afterwards firebaseToken would return
        // its "empty" default. If no token was ever saved, the literal "empty" is written back as
        // the token.
        sharedPref.edit().clear().commit()
        saveFirebaseToken(fbToken)
    }

    /**
     * The three values are applied in one batch, so readers see either all of the new token fields
     * or none of them.
     */
    override fun saveToken(token: Token) {
        with(sharedPref.edit()) {
            putString(TOKEN_TYPE, token.tokenType)
            putString(ACCESS_TOKEN, token.accessToken)
            putString(REFRESH_TOKEN, token.refreshToken)
            apply()
        }
    }

    /**
     * This is not part of the interface, so only code that holds the implementation type can call
     * it. It commits synchronously, like the other single-value setters.
     */
    fun saveFirebaseToken(token: String) {
        sharedPref.edit().putString(FIREBASE_TOKEN, token).commit()
    }

    /**
     * The fallback is the literal "empty" rather than "", so logout preserves that string as a
     * stored value.
     */
    override val firebaseToken: String get() = sharedPref.getString(FIREBASE_TOKEN, "empty") ?: "empty"

    /**
     * These token getters return null both before the first saveToken and after logout.
     */
    override fun getTokenType(): String? = sharedPref.getString(TOKEN_TYPE, null)

    override fun getAccessToken(): String? = sharedPref.getString(ACCESS_TOKEN, null)

    override fun getRefreshToken(): String? = sharedPref.getString(REFRESH_TOKEN, null)

}
