/*
 * Loads a resident's family events, pending invitations, meal slots, loved ones and free time
 * slots through use cases that Koin injects lazily, and exposes each result in its own LiveData
 * field for screens to observe. The load methods run their use case on the IO dispatcher inside
 * viewModelScope, so work stops when the view model is cleared. Results reach the main thread
 * either through withContext(Main) or through postValue. Most failures go to a matching error
 * LiveData. Creating and updating events work differently: they return a new liveData builder that
 * runs only while observed.
 */
package com.norvitor.benesse.familymember.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.norvitor.benesse.domain.entities.CreatedEvent
import com.norvitor.benesse.domain.usecase.CreatedEventUseCase
import com.norvitor.benesse.domain.usecase.LoadAvailableTimeSlotsUseCase
import com.norvitor.benesse.domain.usecase.LoadFamilyMembersEventsUseCase
import com.norvitor.benesse.domain.usecase.LoadLovedOnesForUserUseCase
import com.norvitor.benesse.domain.usecase.LoadPendingEventsUseCase
import com.norvitor.benesse.domain.usecase.MealSlotsUpdateUseCase
import com.norvitor.benesse.domain.usecase.RequestEventUpdateUseCase
import com.norvitor.benesse.model.EventUpdateResponse
import com.norvitor.benesse.model.InvitationSubModel
import com.norvitor.benesse.model.LovedOnesModel
import com.norvitor.benesse.model.TimeSlotResource
import com.norvitor.benesse.model.family.MealSlots

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent

class FamilyVideoChatViewModel : ViewModel() {
    /**
     * Each `by inject` property is a Lazy, so Koin resolves the use case on first access, here
     * inside the IO coroutine.
     */
    internal val loadFamilyMembersEventsUseCase by KoinJavaComponent.inject(LoadFamilyMembersEventsUseCase::class.java)
    private val loadLovedOnesForUserUseCase by KoinJavaComponent.inject(LoadLovedOnesForUserUseCase::class.java)
    private val requestEventUpdateUseCase by KoinJavaComponent.inject(RequestEventUpdateUseCase::class.java)
    internal val mealUpdateUseCase by KoinJavaComponent.inject(MealSlotsUpdateUseCase::class.java)

    val mealSlotsLiveData = MutableLiveData<MealSlots>()
    val pendingEventsLiveData = MutableLiveData<List<InvitationSubModel>>()
    val familyEventsLiveData = MutableLiveData<List<InvitationSubModel>>()
    /**
     * Only loadFamilyMemberEvents posts to this field; pending-event failures never reach it.
     */
    val invitationModelsLoadingErrorLiveData = MutableLiveData<Throwable>()

    val lovedOnesLiveData = MutableLiveData<List<LovedOnesModel>>()
    val lovedOnesLoadingErrorLiveData = MutableLiveData<Throwable>()

    private val createdEventUseCase by KoinJavaComponent.inject(CreatedEventUseCase::class.java)
    val createdEventLiveData = MutableLiveData<CreatedEvent>()

    internal val loadPendingEventsUseCase by KoinJavaComponent.inject(LoadPendingEventsUseCase::class.java)


    val requestEventUpdateLiveData = MutableLiveData<Boolean>()
    val eventCreationErrorLiveData = MutableLiveData<Throwable>()

    /**
     * Holds one "first last" string per loved one, in the same order as lovedOnesLiveData.
     */
    val lovedOnesFullNamesLiveData = MutableLiveData<List<String>>()

    fun loadFamilyMemberEvents(residentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val results = loadFamilyMembersEventsUseCase.invoke(residentId)
                // Setting value is only allowed on the main thread, so the result is handed back
                // to Main first.
                withContext(Dispatchers.Main) {
                    familyEventsLiveData.value = results
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                // The catch block still runs on the IO thread, so postValue is used instead of
                // setting value.
                invitationModelsLoadingErrorLiveData.postValue(exception)
            }
        }
    }

    fun loadPendingEvents() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val results = loadPendingEventsUseCase.invoke()
                withContext(Dispatchers.Main) {
                    // A later call replaces the list; nothing is merged with earlier results.
                    pendingEventsLiveData.value = results
                }
            } catch (exception: Exception) {
                // Failures are ignored; the pending list stays unchanged.
            }
        }
    }

    fun loadMealSlots() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val results = mealUpdateUseCase.invoke()
                withContext(Dispatchers.Main) {
                    mealSlotsLiveData.value = results
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    fun loadLovedOnesForUser(userType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val results = loadLovedOnesForUserUseCase.invoke(userType)
                // Both lists are posted separately, so an observer may see the models before the
                // names arrive.
                lovedOnesLiveData.postValue(results)
                val fullNamesList: ArrayList<String> = arrayListOf()
                // An empty result still posts an empty name list. For example, a loved one with
                // first_name "Ana" and last_name "Lee" becomes "Ana Lee".
                if (results.isNotEmpty()) {
                    results.forEach {
                        fullNamesList.add("${it.first_name} ${it.last_name}")
                    }
                }
                lovedOnesFullNamesLiveData.postValue(fullNamesList)
            } catch (exception: Exception) {
                exception.printStackTrace()
                lovedOnesLoadingErrorLiveData.postValue(exception)
            }
        }
    }

    fun createEvent(
        eventTitle: String,
        eventDescription: String,
        eventDate: String,
        residentId: String,
        startTime: String,
        endTime: String
    ): LiveData<CreatedEvent> = liveData {
        // The block starts once the returned LiveData has an active observer. Each call builds a
        // new LiveData, so calling again repeats the request. On failure nothing is emitted, and
        // the error goes to the shared eventCreationErrorLiveData instead.
        try {
            emit(
                createdEventUseCase.invoke(
                    eventTitle,
                    eventDescription,
                    eventDate,
                    residentId,
                    startTime,
                    endTime
                )
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
            eventCreationErrorLiveData.postValue(exception)
        }
    }


    private val _availableTimeSlotsLiveData = MutableLiveData<TimeSlotResource>()
    /**
     * Points to the same MutableLiveData object as the private field, not to a read-only copy.
     */
    val availableTimeSlotsLiveData = _availableTimeSlotsLiveData
    val availableTimeSlotsLoadingErrorLiveData = MutableLiveData<Throwable>()

    private val loadAvailableTimeSlotsUseCase by KoinJavaComponent.inject(LoadAvailableTimeSlotsUseCase::class.java)

    /**
     * Returns the launched Job, so a caller can cancel or join the load.
     */
    fun loadAvailableTimeSlots(date: String) = viewModelScope.launch(Dispatchers.IO) {
        try {
            val results = loadAvailableTimeSlotsUseCase.invoke(date)
            _availableTimeSlotsLiveData.postValue(results)
        } catch (exception: Exception) {
            exception.printStackTrace()
            availableTimeSlotsLoadingErrorLiveData.postValue(exception)
        }
    }

    fun requestEventUpdate(nurseId: String, eventId: String, status: String) =
        liveData<EventUpdateResponse> {
            // Unlike createEvent, there is no catch here, so no error LiveData receives a failure
            // from this request.
            emit(
                requestEventUpdateUseCase.invoke(nurseId, eventId, status)
            )
        }

}
