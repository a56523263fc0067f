/*
 * Declares the suspending operations on the nurse side. These record a resident's activity and
 * mood, approve or reject message and video chat threads, and create events and nurse calls. They
 * also load slots, change the password and submit a JSON order request. The approval, rejection
 * and nurse-call results are nullable Strings, so callers must handle null. changePassword has the
 * same signature as ProfileService.changePassword.
 */
package com.norvitor.benesse.domain.service

import com.norvitor.benesse.domain.entities.CreatedEvent
import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.entities.TangoOrder
import com.norvitor.benesse.model.TimeSlotResource
import com.norvitor.benesse.model.family.MealSlots
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

interface NurseService {
    /**
     * Takes a JSONObject the caller builds and returns a TangoOrder that carries two nullable
     * identifiers and a response code.
     */
    suspend fun loadTangoOrders(jsonParam: JSONObject): TangoOrder
    /**
     * Declared to throw IOException. All nine arguments are Strings, including the emoji URL.
     */
    @Throws(IOException::class)
    suspend fun saveResidentState(
        facilityId: String,
        nurseId: String,
        residentId: String,
        activityType: String,
        activity: String,
        moodType: String,
        mood: String,
        comment: String,
        emojiUrl: String
    ): Message
    /**
     * rejectMessage and approveMessage take the same thread, user, facility and resident ids.
     * approveVideoChat takes these ids plus a status string. createEvent adds a duration string
     * and a nullable repetition count.
     */
    suspend fun rejectMessage(
        threadId: String,
        appUserId: String,
        facilityId: String,
        residentId: String
    ): String?
    suspend fun approveMessage(
        threadId: String,
        appUserId: String,
        facilityId: String,
        residentId: String
    ): String?
    @Throws(JSONException::class)
    suspend fun approveVideoChat(
        threadId: String,
        appUserId: String,
        facilityId: String,
        residentId: String,
        status: String
    ): String?
    suspend fun createEvent(
        nurseId: String,
        facilityId: String,
        eventTitle: String,
        eventDescription: String,
        eventDate: String,
        residentId: String,
        startTime: String,
        endTime: String,
        duration: String,
        repetitions: Int?
    ): CreatedEvent
    /**
     * loadMealSlots and loadAvailableTimeSlots match the same-named FamilyMemberService calls in
     * both parameters and results.
     */
    suspend fun loadMealSlots(facilityId: String): MealSlots
    /**
     * Declared to throw JSONException. The nurse id comes last here, after the times, while
     * createEvent takes it first.
     */
    @Throws(JSONException::class)
    suspend fun requestNurseCall(
        facilityId: String,
        eventDescription: String,
        eventDate: String,
        residentId: String,
        startTime: String,
        endTime: String,
        nurseId: String
    ): String?
    @Throws(JSONException::class)
    suspend fun changePassword(password: String): Message
    suspend fun loadAvailableTimeSlots(facilityId: String, date: String): TimeSlotResource
}
