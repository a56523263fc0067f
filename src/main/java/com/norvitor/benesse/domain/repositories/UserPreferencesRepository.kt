/*
 * Defines the per-user session store. Tokens, identity and profile fields, user type, the facility
 * choice, timezones and calendar settings are written through save calls and read back through
 * properties or getters. Token's three fields match getAccessToken, getRefreshToken and
 * getTokenType, and saveToken takes all three at once. No member is suspending, so every call is
 * synchronous for the caller.
 */
package com.norvitor.benesse.domain.repositories

import com.norvitor.benesse.domain.entities.Facility
import com.norvitor.benesse.domain.entities.FamilyMember
import com.norvitor.benesse.domain.entities.Nurse
import com.norvitor.benesse.domain.entities.Token
import kotlin.Pair
import java.util.TimeZone

interface UserPreferencesRepository {
    fun getAccessToken(): String?
    fun getRefreshToken(): String?
    fun getTokenType(): String?
    var timezoneName: String?
    fun getUserId(): String
    val photo: String
    val email: String
    fun setFacilityTimezone(timezone: String)
    fun saveToken(token: Token)
    fun saveEmail(email: String)
    fun savePhoto(photo: String)
    fun saveUserType(userType: String)
    fun saveFamilyMember(familyMember: FamilyMember)
    fun saveNurse(nurse: Nurse)
    fun logout()
    fun savePhone(phone: String)
    fun saveFacilityList(facilities: List<Facility>)
    fun getFacilityList(): List<com.norvitor.benesse.domain.entities.Facility>
    fun saveSelectedFacility(facility: Facility)
    fun saveFacilityId(id: Int)
    /**
     * Takes an Int id but returns a String, which matches the String type that getUserId returns.
     */
    fun saveUserId(id: Int): String
    val firstName: String
    val lastName: String
    val phoneNumber: String
    val nursePosition: String
    val dateOfBirthday: String
    val facilityTimezone: TimeZone
    val userType: String
    /**
     * Returns a String even though saveFacilityId takes an Int.
     */
    fun getFacilityId(): String
    val firebaseToken: String
    fun getCalendarUrl(): String?
    fun getCalendarType(): String?
    fun getCalendarName(): String?
    fun getAppUser(): String
    val stripePublicKey: String
    /**
     * The result is nullable, so callers must handle a missing pair of strings.
     */
    fun getCalendarResource(): Pair<String, String>?
    val selectFacilityName: String
    val selectedFacilityLogo: String
    fun getRewardPointCheck(): Int

    /**
     * The two user type strings, used for comparison with the userType value.
     */
    companion object {
        const val USER_TYPE_FAMILY = "Family"
        const val USER_TYPE_STAFF = "Staff"
    }
}
