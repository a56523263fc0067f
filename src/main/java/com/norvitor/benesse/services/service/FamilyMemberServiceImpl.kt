/*
 * Serves the family-member screens by turning call parameters into JSON request bodies, sending
 * them through ApiService and copying the replies into the app's own model objects. Most methods
 * build an org.json object, either nest it as {"resource":[obj]} or send it bare, encode it as an
 * application/json OkHttp body, await the deferred reply and map each returned item into a new
 * model. A few methods hand the API reply back unchanged. The only mutable state is residentID,
 * written by loadResidentActivities; supportApiService is stored but no method here uses it.
 */
package com.norvitor.benesse.services.service

import com.norvitor.benesse.domain.entities.CreatedEvent
import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.service.FamilyMemberService
import com.norvitor.benesse.model.EventUpdateResponse
import com.norvitor.benesse.model.InvitationSubModel
import com.norvitor.benesse.model.LovedOnesModel
import com.norvitor.benesse.model.SendMessageModel
import com.norvitor.benesse.model.TimeSlotResource
import com.norvitor.benesse.model.WellBeingModel
import com.norvitor.benesse.model.family.MealSlots
import com.norvitor.benesse.model.nurse.NotificationModel
import com.norvitor.benesse.services.api.ApiService
import com.norvitor.benesse.services.api.SupportApiService
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each method builds its own request and result list and awaits one API call, so calls share
 * nothing but residentID.
 */
class FamilyMemberServiceImpl(
    private val apiService: ApiService,
    private val supportApiService: SupportApiService) : FamilyMemberService  {
    /**
     * Starts empty and is overwritten with the residentId of every loadResidentActivities call;
     * nothing in this class reads it back.
     */
    var residentID = ""

    /**
     * Sends {"resource":[{"facility_id","appuserid","usertype"}]} and returns one LovedOnesModel
     * per returned item, in reply order; an empty resource list gives an empty list.
     */
    override suspend fun getLovedOnes(userType:String, appUserId:String, facilityId:String): List<LovedOnesModel> {

        val jsonParam = JSONObject()
        val jsonArray = JSONArray()
        val obj = JSONObject()
        obj.put("facility_id", facilityId)
        obj.put("appuserid", appUserId)
        obj.put("usertype", userType)
        jsonArray.put(obj)
        jsonParam.put("resource", jsonArray)
        val jsonBody = jsonParam.toString()
        val requestBody = jsonBody.toRequestBody("application/json".toMediaType())
        val response=apiService.getLovedOnes(requestBody).await()
        val lovedOnesResource=response.resource
        val lovedOnesList:MutableList<LovedOnesModel> = mutableListOf()
        for(resource in lovedOnesResource){
            val lovedOnesModel=LovedOnesModel()

                // String templates turn id and facility_id into text, so a null value would become
                // the four letters "null" rather than a Kotlin null.
                lovedOnesModel.id = "${resource.id}"
                lovedOnesModel.facility_id = "${resource.facility_id}"
                lovedOnesModel.first_name = resource.first_name
                lovedOnesModel.last_name = resource.last_name
                lovedOnesModel.maiden_name=resource.maiden_name
                lovedOnesModel.middle_name=resource.middle_name
                lovedOnesModel.photo = resource.photo
                // The reply's selected flag becomes the model's status as text, e.g. a boolean
                // true becomes "true".
                lovedOnesModel.status = "${resource.selected}"
                lovedOnesList.add(lovedOnesModel)
        }
        return lovedOnesList
    }

    /**
     * usertype is always sent as "2" whatever userType holds; checkedStatusPosition is sent as the
     * status value.
     */
    override suspend fun acceptLovedOnes(facilityId:String, appUserId:String,userType:String, checkedStatusPosition:String,residentId: String): Message {

        val jsonParam = JSONObject()
        val jsonArray = JSONArray()
        val obj = JSONObject()
        obj.put("facility_id", facilityId)
        obj.put("appuserid", appUserId)
        obj.put("resident_id", residentId)
        obj.put("usertype", "2")
        obj.put("status", checkedStatusPosition)
        jsonArray.put(obj)
        jsonParam.put("resource", jsonArray)
        val jsonBody = jsonParam.toString()
        val requestBody = jsonBody.toRequestBody("application/json".toMediaType())
        val response=apiService.acceptLovedOnes(requestBody).await()
        // Only the message field of the reply's resource object is kept and wrapped in a Message.
        val message=response.resource.message
        return Message(message)
    }

    /**
     * Sends the flat object {"facility_id","appuserid","usertype"} with no "resource" wrapper,
     * unlike getLovedOnes, and maps each item into a LovedOnesModel.
     */
    override suspend fun loadLovedOnesForUser(userType:String,appUserId:String,facilityId: String): List<LovedOnesModel> {

        val jsonParam = JSONObject()
        val jsonArray = JSONArray()
        val obj = JSONObject()
        obj.put("facility_id", facilityId)
        obj.put("appuserid", appUserId)
        obj.put("usertype", userType)
        jsonArray.put(obj)
        jsonParam.put("resource", obj)
        // Only the inner object is sent as the request body
        val jsonBody = obj.toString()
        val requestBody = jsonBody.toRequestBody("application/json".toMediaType())
        val response=apiService.loadLovedOnesForUser(requestBody).await()
        val lovedOnesResource=response.resource
        val lovedOnesList:MutableList<LovedOnesModel> = mutableListOf()
        for(resource in lovedOnesResource){
            val lovedOnesModel=LovedOnesModel()

            // Here the model id is taken from resident_id, whereas getLovedOnes uses the item's
            // own id.
            lovedOnesModel.id = "${resource.resident_id}"
            lovedOnesModel.facility_id = "${resource.facility_id}"
            lovedOnesModel.first_name = resource.first_name
            lovedOnesModel.last_name = resource.last_name
            lovedOnesModel.maiden_name=resource.maiden_name
            lovedOnesModel.middle_name=resource.middle_name

            lovedOnesModel.photo = resource.photo
            lovedOnesModel.status = resource.selected.toString()
            lovedOnesList.add(lovedOnesModel)
        }
        return lovedOnesList
    }

    /**
     * appUserId goes straight to the API call as an argument with no JSON body; items are read
     * from notification_status, not resource.
     */
    override suspend fun loadFamilyMemberMessages(appUserId:String): List<SendMessageModel> {

        val response=apiService.loadFamilyMemberMessages(appUserId).await()
        val messageResource=response.notification_status
        val statusList:MutableList<SendMessageModel> = mutableListOf()
        for(resource in messageResource){
            val sendMessageModel=SendMessageModel()
            sendMessageModel.resident_id="${resource.resident_id}"
            // The item's last_message becomes the model's message, so each entry shows only the
            // latest message per resident.
            sendMessageModel.message=resource.last_message
            sendMessageModel.residentsname=resource.resident_name
            statusList.add(sendMessageModel)
        }
        return statusList
    }

    /**
     * The API call takes facilityId first and appUserId second, a different order from this
     * method's parameters.
     */
    override suspend fun loadFamilyMemberEvents(appUserId:String, facilityId:String, residentId:String): List<InvitationSubModel> {

        val response=apiService.loadFamilyMemberEvents(facilityId,appUserId,residentId).await()
        val eventList=response.resource
        val statusList:MutableList<InvitationSubModel> = mutableListOf()
        for(resource in eventList){
            val invitationSubModel=InvitationSubModel()
            invitationSubModel.event_name=resource.name
            invitationSubModel.date=resource.date
            invitationSubModel.event_description=resource.description
            invitationSubModel.event_start=resource.start_time
            invitationSubModel.event_end=resource.end_time
            invitationSubModel.zoomLink=resource.meeting_url
            invitationSubModel.nurseId=resource.nurse_id
            // The event id is stored as a Long in eventId, which the event update request later
            // needs as text.
            invitationSubModel.eventId=resource.id.toLong()
            invitationSubModel.statusString=resource.status_string
            statusList.add(invitationSubModel)
        }
        return statusList
    }

    /**
     * Fetches by appUserId alone and maps each event exactly as loadFamilyMemberEvents does.
     */
    override suspend fun loadPendingList(appUserId: String): List<InvitationSubModel>{

        val response = apiService.loadPendingListAsync(appUserId).await()
        val eventList = response.resource
        val statusList:MutableList<InvitationSubModel> = mutableListOf()
        for (res in eventList) {
            val invitationSubModel = InvitationSubModel()
            invitationSubModel.event_name = res.name
            invitationSubModel.date = res.date
            invitationSubModel.event_description = res.description
            invitationSubModel.event_start = res.start_time
            invitationSubModel.event_end = res.end_time
            invitationSubModel.zoomLink = res.meeting_url
            invitationSubModel.nurseId = res.nurse_id
            invitationSubModel.eventId = res.id.toLong()
            invitationSubModel.statusString = res.status_string
            statusList.add(invitationSubModel)
        }
        return statusList
    }

    /**
     * Returns the deserialized MealSlots reply as is, with no mapping.
     */
    override suspend fun loadMealSlots(facilityId: String): MealSlots {
        return  apiService.loadMealSlotsAsync(facilityId).await()
    }

    /**
     * Sends {"resource":[{"facility_id","appuserid"}]}, copies every item into a
     * NotificationModel, then filters that list in a second pass.
     */
    override suspend fun loadFamilyMemberNotifications(appUserId:String,facilityId:String): List<NotificationModel> {

        val jsonParam = JSONObject()
        val jsonArray = JSONArray()
        val obj = JSONObject()
        obj.put("facility_id", facilityId)
        obj.put("appuserid", appUserId)
        jsonArray.put(obj)
        jsonParam.put("resource", jsonArray)
        val jsonBody = jsonParam.toString()
        val requestBody = jsonBody.toRequestBody("application/json".toMediaType())

        val response=apiService.loadFamilyMemberNotifications(requestBody).await()
        val messageResource=response.resource
        val statusList:MutableList<NotificationModel> = mutableListOf()

        for (data in messageResource){
            val notificationModel=NotificationModel()
            notificationModel.appuserid=data.appuserid
            notificationModel.created_at=data.created_at
            notificationModel.facility_id=data.facility_id
            notificationModel.facility_name=data.facility_name
            notificationModel.resident_name=data.resident_name
            notificationModel.updated_at=data.updated_at
            notificationModel.status_description=data.status_description
            notificationModel.status=data.status
            notificationModel.message=data.message
            notificationModel.image = data.image
            notificationModel.nurse_id=data.nurse_id
            notificationModel.resident_id=data.resident_id
            notificationModel.id=data.id
            statusList.add(notificationModel)

        }

        // Keeps only notifications with a real id: with ids "12", "", null and "  " only the "12"
        // entry is returned, and order is kept.
        val notificationList: MutableList<NotificationModel> = mutableListOf()
        for (resource in statusList) {
         if (resource.id.isNullOrBlank()) {
                //Nothing to add
            } else {
                notificationList.add(resource)
            }
        }
        return notificationList
    }

    /**
     * Sends one flat object: appUserId goes out as user_id, appUser as appuser, user_type is
     * always "2" and app_device_type is always "Android".
     */
    override suspend fun setUpFamily(appUserId:String,appUser:String,relationType:String,phoneNumber:String,email:String,firstName:String,lastName:String,facilityId:String): Message {

        val jsonObject = JSONObject()

        jsonObject.put("facility_id", facilityId)
        jsonObject.put("user_id", appUserId)
        jsonObject.put("user_type", "2")
        jsonObject.put("first_name", firstName)
        jsonObject.put("last_name", lastName)
        jsonObject.put("email", email)
        jsonObject.put("phone", phoneNumber)
        jsonObject.put("relationship_type", relationType)
        jsonObject.put("app_device_type","Android")
        jsonObject.put("appuser",appUser)


        val jsonBody = jsonObject.toString()
        val requestBody = jsonBody.toRequestBody("application/json".toMediaType())

        val response=apiService.setUpFamily(requestBody).await()
        val messageResponse=response.resource
        // Only the first element's message is used; if resource is empty, first() throws
        // NoSuchElementException.
        val message=messageResponse.first().message
        return Message(message)
    }

    /**
     * Fetches the resident's well-being entries and maps each one, reformatting only created_at
     * for display.
     */
    override suspend fun loadResidentActivities(residentId:String):List<WellBeingModel>{

        // Records the resident asked for in the shared residentID field before the call is made.
        this.residentID=residentId
        // Reformats "yyyy-MM-dd HH:mm:ss" text to "MM-dd-yyyy h:mm a", so a time of 14:07:00
        // prints as 2:07 with the PM marker; unparseable text prints a stack trace and yields
        // null. Both formatters use the device locale and are created fresh on each call.
        fun formatDateTime(dateTimeString: String): String? {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("MM-dd-yyyy h:mm a", Locale.getDefault())
            return try {
                val date: Date = inputFormat.parse(dateTimeString)
                outputFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
        }
        val response=apiService.loadResidentActivities(residentId).await()
        val resultList=response.resource
        val wellBeingActivityModelList:MutableList<WellBeingModel> = mutableListOf()
        for (data in resultList){
            val wellBeingModel=WellBeingModel()
            wellBeingModel.name=data.name
            wellBeingModel.type=data.type
            wellBeingModel.moodType=data.mood_type
            // created_at is stored already formatted, while updated_at below keeps the server's
            // raw text.
            wellBeingModel.created_at=formatDateTime(data.created_at)
            wellBeingModel.updated_at=data.updated_at
            wellBeingModel.id=data.id
            wellBeingModel.mood=data.mood
            wellBeingModel.facility_id=data.facility_id
            wellBeingModel.resident_id= data.resident_id
            wellBeingModel.nurse_id= data.nurse_id
            wellBeingModel.activity=data.activity
            wellBeingModel.mood_status=data.mood_status
            wellBeingModel.comments=data.comments
            wellBeingModel.emoji_url=data.emoji_url
            // nurse_name from the reply becomes nurseName, the one camel-cased copy besides
            // moodType.
            wellBeingModel.nurseName=data.nurse_name
            wellBeingActivityModelList.add(wellBeingModel)
        }
        return wellBeingActivityModelList
    }

    /**
     * Returns the time slot reply for the given facility and date unchanged.
     */
    override suspend fun loadAvailableTimeSlots(facilityId:String,date:String): TimeSlotResource {
        return apiService.loadAvailableTimeSlots(facilityId,date).await()
    }

    /**
     * Builds a flat object, sending residentId as selected_residents, and returns a CreatedEvent
     * from either the success body or the error reply.
     */
    override suspend fun createEvent(appUserId:String,facilityId:String,eventTitle:String,eventDescription:String,eventDate:String,residentId:String,startTime:String,endTime:String): CreatedEvent {
        val jsonParam = JSONObject()
        val jsonArray = JSONArray()
        val obj = JSONObject()
        obj.put("facility_id", facilityId)
        obj.put("appuserid", appUserId)
        obj.put("name", eventTitle)
        obj.put("description", eventDescription)
        obj.put("date", eventDate)
        obj.put("selected_residents", residentId)
        obj.put("start_time", startTime)
        obj.put("end_time", endTime)
        jsonArray.put(obj)
        jsonParam.put("resource", jsonArray)

        // Only the inner object is sent as the request body
        val jsonBody = obj.toString()
        val requestBody = jsonBody.toRequestBody("application/json".toMediaType())

        // Not awaited: addEvent returns the HTTP response itself, so its status code decides which
        // branch builds the result.
        val response=apiService.addEvent(requestBody)
         return if(response.isSuccessful){
             // A success reply with no body still gives a CreatedEvent, with a null message and a
             // null meetingUrl.
             val body = response.body()
             CreatedEvent(
                message = body?.message,
                meetingUrl = body?.meetingurl)
         }else{
             // The error body is parsed into CreatedEvent, so an error reply only fills whichever
             // of its fields share names with CreatedEvent's; an empty or non-JSON body gives the
             // status message.
             val gson =  Gson()
             try {
                 // When errorBody() is null, the null string passed to fromJson gives null, so the
                 // fallback below is used.
                 gson.fromJson(response.errorBody()?.string(), CreatedEvent::class.java)
             } catch (e: JsonSyntaxException) {
                 null
             } ?: CreatedEvent(response.message(), null)

         }
    }

    /**
     * Sends one flat object with facility_id, appuserid, nurse_id, event_id and status, and
     * returns the API's EventUpdateResponse unchanged.
     */
    override suspend fun requestEventUpdate(
        appUserId: String,
        facilityId: String,
        nurseId: String,
        eventId: String,
        status: String
    ): EventUpdateResponse {

        val obj = JSONObject()
        obj.put("facility_id", facilityId)
        obj.put("appuserid", appUserId)
        obj.put("nurse_id", nurseId)
        obj.put("event_id", eventId)
        obj.put("status", status)

        val jsonBody = obj.toString()
        val requestBody = jsonBody.toRequestBody("application/json".toMediaType())
        return apiService.requestEventUpdateAsync(requestBody).await()
    }

}
