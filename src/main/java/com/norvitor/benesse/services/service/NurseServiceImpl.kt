/*
 * Sends nurse-side actions (resident state updates, events, nurse calls, password changes, message
 * and video-chat decisions) to remote APIs and turns each HTTP result into a small domain value or
 * string. Each method builds its request from its arguments, makes a single call through
 * apiService or tangoApiService, and shares no state with the others. Failure handling varies by
 * method: some branch on status codes, the approve, reject and nurse-call methods swallow
 * exceptions and return null, and the remaining methods let exceptions propagate to the caller.
 */
package com.norvitor.benesse.services.service

import com.norvitor.benesse.domain.entities.CreatedEvent
import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.entities.TangoOrder
import com.norvitor.benesse.domain.service.NurseService
import com.norvitor.benesse.model.SaveResidentStateResponse
import com.norvitor.benesse.model.TimeSlotResource
import com.norvitor.benesse.model.family.MealSlots
import com.norvitor.benesse.services.api.ApiService
import com.norvitor.benesse.services.api.SupportApiService
import com.norvitor.benesse.services.api.TangoApiService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The API services are injected through the constructor, so tests can supply fakes.
 */
class NurseServiceImpl(private val apiService: ApiService, private val tangoApiService: TangoApiService, private val supportApiService: SupportApiService) : NurseService {
    override suspend fun saveResidentState(
        facilityId: String,
        nurseId: String,
        residentId: String,
        activityType: String,
        activity: String,
        moodType: String,
        mood: String,
        comment: String,
        emojiUrl: String
    ):Message {
        // The call returns a raw response rather than throwing on non-2xx codes, which is what
        // lets the status code be inspected below.
        val response = apiService.saveResidentState(facilityId, nurseId, residentId, activityType, activity, moodType, mood, comment, emojiUrl)
        val message: Message
        // For a 200 reply, only the message of the first resource entry is kept, and it goes into
        // Message's first argument.
        if (response.code() == 200) {
            val saveResidentStateResponse: SaveResidentStateResponse? = response.body()
            message = Message(saveResidentStateResponse?.resource?.firstOrNull()?.message)
        }
        else if (response.code() == HTTP_UNPROCESSABLE_ENTITY) {
            // A 422 reply carries its detail in the error body, so that JSON is parsed with Gson
            // into the same response type as a success.
            val gson: Gson = GsonBuilder().create()
            val saveResidentStateResponse: SaveResidentStateResponse? =
                gson.fromJson(response.errorBody()!!.string(), SaveResidentStateResponse::class.java)
            // The error text goes into the second argument with the first left null, so callers
            // can tell a 422 apart from a 200.
            message = Message(null,saveResidentStateResponse?.resource?.firstOrNull()?.message)
        }
        else{
            // Any other code, for example 500, yields a Message built with its defaults.
            message = Message()
        }
        return message
    }

    override suspend fun loadTangoOrders(jsonParam: JSONObject): TangoOrder{
        // The JSON object is serialized as is into an application/json body.
        val requestBody = jsonParam.toString().toRequestBody("application/json".toMediaType())
        val apiResponse = tangoApiService.loadOrders(requestBody).await()
        // Only 201 counts as success here. A 200 reply, for instance, falls to the else branch and
        // yields null identifiers with code 200.
        return if(apiResponse.code() == 201){
            val orders = apiResponse.body()
            TangoOrder(orders?.customerIdentifier,orders?.accountIdentifier,apiResponse.code())
        } else {
            // The status code is returned in both branches so callers can react to the exact
            // failure.
            TangoOrder(null,null, apiResponse.code())
        }
    }

    companion object {
        /**
         * HTTP status for unprocessable entity, used by saveResidentState to read error details.
         */
        private const val HTTP_UNPROCESSABLE_ENTITY = 422
    }

    override suspend fun createEvent(nurseId: String, facilityId: String, eventTitle: String, eventDescription: String, eventDate: String, residentId: String, startTime: String, endTime: String, duration: String, repetitions: Int?): CreatedEvent {
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()
        val dataJsonObject = JSONObject()
        dataJsonObject.put("facility_id",facilityId)
        dataJsonObject.put("nurse_id",nurseId)
        dataJsonObject.put("name",eventTitle)
        dataJsonObject.put("description",eventDescription)
        dataJsonObject.put("date",eventDate)
        dataJsonObject.put("resident_id",residentId)
        dataJsonObject.put("start_time",startTime)
        dataJsonObject.put("end_time",endTime)
        dataJsonObject.put("duration",duration)
        // If repetitions is null, org.json removes the key, so the field is left out rather than
        // sent as null.
        dataJsonObject.put("repetitions",repetitions)
        jsonArray.put(dataJsonObject)

        jsonObject.put("resource",jsonArray)
        val body = dataJsonObject.toString().toRequestBody("application/json".toMediaType())
        val response = apiService.requestEvent(body)
        // isSuccessful covers every code from 200 to 299.
        return if(response.isSuccessful){
            val eventResponse = response.body()
            CreatedEvent(eventResponse?.message, eventResponse?.meetingurl)
        } else {
            val gson = Gson()
            // Gson returns null for a null or empty error body, and in that case the HTTP reason
            // phrase becomes the event's message.
            gson.fromJson(response.errorBody()?.string(), CreatedEvent::class.java)
                ?: CreatedEvent(response.message(), null)
        }
    }

    override suspend fun loadAvailableTimeSlots(
        facilityId: String,
        date: String
    ): TimeSlotResource {
        // The deferred result is awaited, so network or parse errors propagate to the caller.
        return apiService.loadAvailableTimeSlots(facilityId, date).await()
    }

    override suspend fun loadMealSlots(
        facilityId: String
    ): MealSlots {
        // As with time slots, any failure propagates as an exception.
        return apiService.loadMealSlotsAsync(facilityId).await()
    }

    override suspend fun changePassword(password: String): Message{
        val jsonObject = JSONObject()
        jsonObject.put("password", password)
        val body = jsonObject.toString().toRequestBody("application/json".toMediaType())
        val result = apiService.changePassword(body).await()
        // Only the message field of the reply is passed back.
        return Message(result.message)
    }

    override suspend fun approveVideoChat(
        threadId: String,
        appUserId: String,
        facilityId: String,
        residentId: String,
        status: String
    ): String? {
        val jsonObject = JSONObject()
        jsonObject.put("appuserid", appUserId)
        jsonObject.put("status", status)
        jsonObject.put("thread_id", threadId)
        jsonObject.put("resident_id", residentId)
        jsonObject.put("facility_id", facilityId)
        // The action value marks this request as a video-chat decision, and status carries that
        // decision.
        jsonObject.put("action","videochat")
        val body = jsonObject.toString().toRequestBody("application/json".toMediaType())

        // Any exception is turned into null, so a null result can mean either a failed call or a
        // reply with no message.
        return try {
            val response = apiService.approveMessage(body)
            response?.message
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun requestNurseCall(
        facilityId: String,
        eventDescription: String,
        eventDate: String,
        residentId: String,
        startTime: String,
        endTime:String,
        nurseId:String
    ): String? {
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()
        val dataJsonObject = JSONObject()
        dataJsonObject.put("resident_id",residentId)
        dataJsonObject.put("facility_id",facilityId)
        dataJsonObject.put("date", eventDate)
        dataJsonObject.put("start_time",startTime)
        dataJsonObject.put("end_time", endTime)
        dataJsonObject.put("nurse_id",nurseId)
        dataJsonObject.put("description",eventDescription)
        jsonArray.put(dataJsonObject)

        jsonObject.put("resource",jsonArray)
        val body = dataJsonObject.toString().toRequestBody("application/json".toMediaType())

        return try {
            // Exceptions thrown while awaiting are caught below and turned into null.
            val response = apiService.requestNurseCallAsync(body).await()
            response.message
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun approveMessage(
        threadId: String,
        appUserId: String,
        facilityId: String,
        residentId: String
    ): String? {
        val jsonObject = JSONObject()
        jsonObject.put("appuserid", appUserId)
        // The view_status value is sent as the string "1", not as a number.
        jsonObject.put("view_status","1")
        jsonObject.put("thread_id", threadId)
        jsonObject.put("resident_id", residentId)
        jsonObject.put("facility_id", facilityId)
        jsonObject.put("action","message")

        val body = jsonObject.toString().toRequestBody("application/json".toMediaType())

        return try {
            val response = apiService.approveMessage(body)
            response.message
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun rejectMessage(
        threadId: String,
        appUserId: String,
        facilityId: String,
        residentId: String
    ): String? {
        val jsonObject = JSONObject()
        jsonObject.put("appuserid", appUserId)
        jsonObject.put("view_status","1")
        jsonObject.put("thread_id", threadId)
        jsonObject.put("resident_id", residentId)
        jsonObject.put("facility_id", facilityId)
        jsonObject.put("action","message")

        val body = jsonObject.toString().toRequestBody("application/json".toMediaType())

        // The payload matches approveMessage, and only the endpoint differs, so the endpoint alone
        // decides whether the message is rejected.
        return try {
            val response = apiService.rejectMessage(body)
            response.message
        } catch (e: Exception) {
            null
        }
    }

}
