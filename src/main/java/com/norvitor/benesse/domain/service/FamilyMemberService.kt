/*
 * Declares the suspending calls used for family accounts. These cover loved-one lists and
 * acceptance, time and meal slots, event creation and event status updates, and pending
 * invitations. They also cover notifications, messages, resident activities and family setup. Each
 * call must run in a coroutine and returns a model or a list. Calls marked with JSONException may
 * pass a JSON failure to Java callers as a checked exception.
 */
package com.norvitor.benesse.domain.service

import com.norvitor.benesse.domain.entities.CreatedEvent
import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.model.EventUpdateResponse
import com.norvitor.benesse.model.InvitationSubModel
import com.norvitor.benesse.model.LovedOnesModel
import com.norvitor.benesse.model.SendMessageModel
import com.norvitor.benesse.model.TimeSlotResource
import com.norvitor.benesse.model.WellBeingModel
import com.norvitor.benesse.model.family.MealSlots
import com.norvitor.benesse.model.nurse.NotificationModel
import org.json.JSONException

interface FamilyMemberService {
    /**
     * Has the same parameters and result type as loadLovedOnesForUser below, but the two are
     * separate entries in the contract.
     */
    @Throws(JSONException::class)
    suspend fun getLovedOnes(
        userType: String, appUserId: String, facilityId: String
    ): List<LovedOnesModel>

    @Throws(JSONException::class)
    suspend fun loadLovedOnesForUser(
        userType: String, appUserId: String, facilityId: String
    ): List<LovedOnesModel>

    /**
     * checkedStatusPosition is passed as a String. The result is a Message rather than an updated
     * list.
     */
    @Throws(JSONException::class)
    suspend fun acceptLovedOnes(
        facilityId: String, appUserId: String, userType: String, checkedStatusPosition: String, residentId: String
    ): Message

    /**
     * The date is a plain String, so this type does not enforce any format.
     */
    suspend fun loadAvailableTimeSlots(facilityId: String, date: String): TimeSlotResource

    suspend fun loadPendingList(appUserId: String): List<InvitationSubModel>

    /**
     * All eight arguments are Strings, including the date and the start and end times. Unlike
     * NurseService.createEvent, it has no duration or repetition count.
     */
    suspend fun createEvent(
        appUserId: String,
        facilityId: String,
        eventTitle: String,
        eventDescription: String,
        eventDate: String,
        residentId: String,
        startTime: String,
        endTime: String
    ): CreatedEvent

    suspend fun loadFamilyMemberEvents(
        appUserId: String, facilityId: String, residentId: String
    ): List<InvitationSubModel>

    @Throws(JSONException::class)
    suspend fun loadFamilyMemberNotifications(
        appUserId: String, facilityId: String
    ): List<NotificationModel>

    suspend fun loadFamilyMemberMessages(appUserId: String): List<SendMessageModel>

    suspend fun loadMealSlots(facilityId: String): MealSlots

    suspend fun loadResidentActivities(residentId: String): List<WellBeingModel>

    /**
     * Takes an event id and a status string and returns an EventUpdateResponse, the only call here
     * with that result type.
     */
    suspend fun requestEventUpdate(
        appUserId: String,
        facilityId: String,
        nurseId: String,
        eventId: String,
        status: String
    ): EventUpdateResponse

    /**
     * Takes appUserId and appUser as separate Strings, alongside the contact details and the
     * facility id.
     */
    @Throws(JSONException::class)
    suspend fun setUpFamily(
        appUserId: String,
        appUser: String,
        relationType: String,
        phoneNumber: String,
        email: String,
        firstName: String,
        lastName: String,
        facilityId: String
    ): Message
}
