/*
 * Backs the nurse's video chat and scheduling screens. Most operations launch a coroutine on the
 * IO dispatcher in viewModelScope, call an injected use case or repository, and post the result to
 * a LiveData that the screen reads through a getter. Failures are posted to a paired error
 * LiveData or as null. facilityId and appUserId are read once from preferences and shared by
 * loadResidents and requestNurseCall. approveVideoChat updates statuses in the list loaded by
 * loadVideoMeetings, so that list must be loaded first for the local status change to take effect.
 * createEvent instead returns a new LiveData for each call.
 */
package com.norvitor.benesse.nurse.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.norvitor.benesse.domain.entities.CreatedEvent
import com.norvitor.benesse.domain.repositories.NursesRepository
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.usecase.ApproveVideoChatUseCase
import com.norvitor.benesse.domain.usecase.CaregiverMealSlots
import com.norvitor.benesse.domain.usecase.CreatedEventNurseUseCase
import com.norvitor.benesse.domain.usecase.LoadLovedOnesForUserUseCase
import com.norvitor.benesse.domain.usecase.LoadNurseAvailableTimeSlotsUseCase
import com.norvitor.benesse.domain.usecase.LoadNurseVideoMeetingsUseCase
import com.norvitor.benesse.domain.usecase.RequestNurseCallUseCase
import com.norvitor.benesse.help.SingleLiveEvent
import com.norvitor.benesse.model.LovedOnesModel
import com.norvitor.benesse.model.TimeSlotResource
import com.norvitor.benesse.model.family.MealSlots
import com.norvitor.benesse.model.nurse.NurseInviteVideoModel
import com.norvitor.benesse.model.nurse.NurseWellBeingUpdateModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class NurseVideoChatViewModel : ViewModel() {
    /**
     * Koin resolves this lazily on first access, so a missing definition fails only when the
     * property is first used.
     */
    private val userPreferencesRepository: UserPreferencesRepository by inject(
        UserPreferencesRepository::class.java
    )

    /**
     * The lazy delegate reads this on first access and then caches it for the ViewModel's
     * lifetime. A facility change saved to preferences afterwards is not seen by loadResidents or
     * requestNurseCall.
     */
    val facilityId: String by lazy {
        userPreferencesRepository.getFacilityId()
    }

    /**
     * Cached the same way as facilityId and read only by loadResidents.
     */
    val appUserId: String by lazy {
        userPreferencesRepository.getUserId()
    }

    private val approveVideoChatUseCase: ApproveVideoChatUseCase by inject(
        ApproveVideoChatUseCase::class.java
    )

    private val mealUpdateUseCase: CaregiverMealSlots by inject(CaregiverMealSlots::class.java)
    private val mealUpdateLiveData: MutableLiveData<MealSlots> = MutableLiveData()
    /**
     * The getter returns the mutable type, so callers can also set values; within this class, only
     * loadMealSlots writes to it.
     */
    fun getMealUpdateLiveData(): MutableLiveData<MealSlots> {
        return mealUpdateLiveData
    }

    fun loadMealSlots() {
        // postValue is used because this block runs off the main thread, where setValue is not
        // allowed.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val mealData: MealSlots? = mealUpdateUseCase()
                // A null result is posted as-is. A failure posts null too, so the calendar shows
                // without meal slots.
                mealUpdateLiveData.postValue(mealData)
            } catch (e: Exception) {
                e.printStackTrace()
                mealUpdateLiveData.postValue(null)
            }
        }
    }

    private val loadNurseVideoMeetingsUseCase: LoadNurseVideoMeetingsUseCase by inject(
        LoadNurseVideoMeetingsUseCase::class.java
    )

    private val requestNurseCallUseCase: RequestNurseCallUseCase by inject(
        RequestNurseCallUseCase::class.java
    )
    /**
     * Receives the approval response from approveVideoChat, or null when the call threw.
     */
    private val videoChatResultLiveData: SingleLiveEvent<String?> = SingleLiveEvent()
    fun getVideoChatResultLiveData(): SingleLiveEvent<String?> = videoChatResultLiveData

    /**
     * A null value means either the use case returned null or the request threw; observers cannot
     * tell these apart.
     */
    private val requestNurseCallLiveData: MutableLiveData<String?> = MutableLiveData()
    fun getRequestNurseCallLiveData(): MutableLiveData<String?> = requestNurseCallLiveData

    private val videoMeetingsLiveData: MutableLiveData<List<NurseInviteVideoModel>> =
        MutableLiveData()

    fun getVideoMeetingsLiveData(): MutableLiveData<List<NurseInviteVideoModel>> = videoMeetingsLiveData

    private val videoMeetingsLoadingErrorLiveData: MutableLiveData<Throwable?> =
        MutableLiveData()
    fun getVideoMeetingsLoadingErrorLiveData(): MutableLiveData<Throwable?> =
        videoMeetingsLoadingErrorLiveData


    private val loadLovedOnesForUserUseCase: LoadLovedOnesForUserUseCase by inject(
        LoadLovedOnesForUserUseCase::class.java
    )

    private val lovedOnesLiveData: MutableLiveData<List<LovedOnesModel>> = MutableLiveData()

    fun getLovedOnesLiveData(): MutableLiveData<List<LovedOnesModel>> = lovedOnesLiveData

    private val lovedOnesLoadingErrorLiveData: MutableLiveData<Throwable?> =
        MutableLiveData()

    fun getLovedOnesLoadingErrorLiveData(): MutableLiveData<Throwable?> = lovedOnesLoadingErrorLiveData


    private val lovedOnesFullNamesLiveData: MutableLiveData<List<String>> = MutableLiveData()

    fun getLovedOnesFullNamesLiveData(): MutableLiveData<List<String>> = lovedOnesFullNamesLiveData


    private val loadAvailableTimeSlotsUseCase: LoadNurseAvailableTimeSlotsUseCase by inject(
        LoadNurseAvailableTimeSlotsUseCase::class.java
    )

    private val availableTimeSlotsLiveData: MutableLiveData<TimeSlotResource> = MutableLiveData()

    fun getAvailableTimeSlotsLiveData(): MutableLiveData<TimeSlotResource> = availableTimeSlotsLiveData

    private val availableTimeSlotsLoadingErrorLiveData: MutableLiveData<Throwable?> =
        MutableLiveData()

    fun getAvailableTimeSlotsLoadingErrorLiveData(): MutableLiveData<Throwable?> =
        availableTimeSlotsLoadingErrorLiveData

    private val eventCreationErrorLiveData: MutableLiveData<Throwable?> = MutableLiveData()

    fun getEventCreationErrorLiveData(): MutableLiveData<Throwable?> = eventCreationErrorLiveData

    private val createdEventUseCase: CreatedEventNurseUseCase by inject(
        CreatedEventNurseUseCase::class.java
    )

    private val createdEventLiveData: MutableLiveData<CreatedEvent> = MutableLiveData()
    fun getCreatedEventLiveData(): MutableLiveData<CreatedEvent> = createdEventLiveData

    private val residentsLiveData: MutableLiveData<List<NurseWellBeingUpdateModel>> =
        MutableLiveData()

    fun getResidentsLiveData(): MutableLiveData<List<NurseWellBeingUpdateModel>> = residentsLiveData

    private val residentsLoadingErrorLiveData: MutableLiveData<Throwable?> =
        MutableLiveData()
    fun getResidentsLoadingErrorLiveData(): MutableLiveData<Throwable?> =
        residentsLoadingErrorLiveData

    private val residentsRepository: NursesRepository by inject(NursesRepository::class.java)

    /**
     * The returned Job lets the caller cancel or join the load. On failure only the error LiveData
     * is posted, so availableTimeSlotsLiveData keeps whatever slots it held before.
     */
    fun loadAvailableTimeSlots(date: String): Job = viewModelScope.launch(Dispatchers.IO) {
        try {
            val timeSlotResource = loadAvailableTimeSlotsUseCase(date)
            availableTimeSlotsLiveData.postValue(timeSlotResource)
        } catch (e: Exception) {
            e.printStackTrace()
            availableTimeSlotsLoadingErrorLiveData.postValue(e)
        }
    }

    fun createEvent(
        eventTitle: String,
        eventDescription: String,
        eventDate: String,
        residentId: String,
        startTime: String,
        endTime: String,
        duration: String,
        repetitions: Int?
    ): LiveData<CreatedEvent> = liveData {
        // The call runs only while the returned LiveData has an active observer, and each call
        // creates a separate LiveData. The result goes only to that LiveData, never to
        // createdEventLiveData; a failure goes to eventCreationErrorLiveData.
        try {
            // Arguments are passed in the same order as this method's parameters; a null
            // repetitions value is forwarded unchanged.
            val createdEvent =
                createdEventUseCase(
                    eventTitle,
                    eventDescription,
                    eventDate,
                    residentId,
                    startTime,
                    endTime,
                    duration, repetitions
                )
            emit(createdEvent)
        } catch (e: Exception) {
            e.printStackTrace()
            // postValue is needed here as well: liveData blocks may run off the main thread, and
            // this error LiveData is shared by every createEvent call.
            eventCreationErrorLiveData.postValue(e)
        }
    }

    fun loadResidents(usertype: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The residents list is posted before the names are built, so observers of
                // residentsLiveData may be notified before the names list arrives.
                val residents = residentsRepository.retrieveResidents(facilityId, appUserId, usertype)
                residentsLiveData.postValue(residents)

                // Builds one "first last" string per resident, in the same order as the list; a
                // resident with first_name "A" and last_name "B" gives "A B". An empty result
                // posts an empty list. The names go to lovedOnesFullNamesLiveData.
                val fullNames = mutableListOf<String>()
                if (residents.isNotEmpty()) {
                    residents.forEach { resident ->
                        fullNames.add("${resident.first_name} ${resident.last_name}")
                    }
                }

                lovedOnesFullNamesLiveData.postValue(fullNames)
            } catch (e: Exception) {
                e.printStackTrace()
                residentsLoadingErrorLiveData.postValue(e)
            }
        }
    }

    fun approveVideoChat(residentId: String, threadId: String, status: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The use case takes threadId before residentId, the reverse of this method's
                // parameter order.
                val response = approveVideoChatUseCase(threadId, residentId, status)
                // Only on a non-null response is the matching meeting updated. That meeting is the
                // one whose event_id equals threadId, in the list last set by loadVideoMeetings.
                // It is changed in place and no new list is posted, so observers of
                // videoMeetingsLiveData are not notified. If no list is loaded or nothing matches,
                // nothing changes.
                if (response != null) {
                    videoMeetingsLiveData.value?.find { it.event_id == threadId }?.event_status =
                        status
                }
                videoChatResultLiveData.postValue(response)
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure posts null, the same value a null response gives.
                videoChatResultLiveData.postValue(null)
            }
        }
    }

    fun loadVideoMeetings(residentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val meetings = loadNurseVideoMeetingsUseCase(residentId)
                // Each call replaces the whole list, which also replaces any status changes
                // approveVideoChat made on the previous list.
                videoMeetingsLiveData.postValue(meetings)

            } catch (e: Exception) {
                e.printStackTrace()
                videoMeetingsLoadingErrorLiveData.postValue(e)
            }
        }
    }

    fun requestNurseCall(
        eventDescription: String,
        eventDate: String,
        residentId: String,
        startTime: String,
        endTime: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // facilityId is added from cached preferences rather than passed by the caller.
                val result = requestNurseCallUseCase(
                    facilityId,
                    eventDescription,
                    eventDate,
                    residentId,
                    startTime,
                    endTime
                )
                requestNurseCallLiveData.postValue(result)
            } catch (e: Exception) {
                e.printStackTrace()
                // Failure posts null; the exception is only printed.
                requestNurseCallLiveData.postValue(null)
            }
        }
    }
}
