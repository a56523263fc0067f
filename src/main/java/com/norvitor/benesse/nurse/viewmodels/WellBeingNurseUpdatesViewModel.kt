/*
 * Backs a nurse screen that loads a facility's residents and its activity catalogue and lets the
 * nurse pick an activity type, then an activity, then a mood type. It saves a resident's
 * well-being update, either directly or, when offline, as a queued background job. Work runs in IO
 * coroutines, and results and failures come back only by posting to LiveData fields, which
 * observers receive on the main thread. Calling loadResidents also starts the activity load.
 * facilityId and appUserId are read from preferences on first use.
 */
package com.norvitor.benesse.nurse.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.norvitor.benesse.R
import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.repositories.NursesRepository
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.usecase.LoadActivitiesUseCase
import com.norvitor.benesse.domain.usecase.SaveResidentStateUseCase
import com.norvitor.benesse.model.Activity
import com.norvitor.benesse.model.ActivityType
import com.norvitor.benesse.model.Comment
import com.norvitor.benesse.model.Mood
import com.norvitor.benesse.model.family.MoodType
import com.norvitor.benesse.model.nurse.NurseWellBeingUpdateModel
import com.norvitor.benesse.nurse.offline.getOnlineConstraints
import com.norvitor.benesse.nurse.offline.isInternetAvailableKotlinOnly
import com.norvitor.benesse.nurse.offline.worker.WellbeingUpdateWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class WellBeingNurseUpdatesViewModel : ViewModel() {

    private val userPreferencesRepository: UserPreferencesRepository by KoinJavaComponent.inject(
        UserPreferencesRepository::class.java
    )
    /**
     * Read lazily on first access and then cached for the ViewModel's lifetime, so a later change
     * to the stored facility is not seen here.
     */
    val facilityId: String by lazy {
        userPreferencesRepository.getFacilityId()
    }
    val appUserId: String by lazy {
        userPreferencesRepository.getUserId()
    }

    private val residentsRepository: NursesRepository by KoinJavaComponent.inject(NursesRepository::class.java)

    val residentsLiveData = MutableLiveData<List<NurseWellBeingUpdateModel>>()
    val saveResponseMessageLiveData = MutableLiveData<Message>()

    private val saveResidentStateUseCase: SaveResidentStateUseCase by KoinJavaComponent.inject(
        SaveResidentStateUseCase::class.java
    )
    private val loadActivitiesUseCase: LoadActivitiesUseCase by KoinJavaComponent.inject(
        LoadActivitiesUseCase::class.java
    )

    val activitiesLiveData = MutableLiveData<List<ActivityType>>()
    val saveResponseErrorLiveData = MutableLiveData<Throwable>()
    val activitiesLoadingErrorLiveData = MutableLiveData<Throwable>()

    private val workManager: WorkManager by KoinJavaComponent.inject(WorkManager::class.java)

    val residentsLoadingErrorLiveData = MutableLiveData<Throwable>()

    val selectedActivityType: MutableLiveData<ActivityType> = MutableLiveData<ActivityType>()
    val selectedActivity: MutableLiveData<Activity> = MutableLiveData<Activity>()
    val selectedMoodType: MutableLiveData<MoodType> = MutableLiveData<MoodType>()

    /**
     * Start of a selection cascade: setting selectedActivityType emits its activities, choosing
     * one into selectedActivity emits its mood types, and so on. Each map runs only while it has
     * an active observer.
     */
    val currentActivities: LiveData<List<Activity>> = Transformations.map(selectedActivityType) {
        it.activities
    }
    val currentMoodTypes: LiveData<List<MoodType>> = Transformations.map(selectedActivity) {
        it.moodTypes
    }
    val currentMoods: LiveData<List<Mood>> = Transformations.map(selectedMoodType) {
        it.moods
    }
    /**
     * currentMoods and currentComments both derive from selectedMoodType, so a single mood-type
     * selection refreshes both lists.
     */
    val currentComments: LiveData<List<Comment>> = Transformations.map(selectedMoodType) {
        it.comments
    }

    /**
     * Starts two independent coroutines, one for residents and one for activities, which run
     * concurrently, so either result may be posted first.
     */
    fun loadResidents(usertype: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val residents = residentsRepository.retrieveResidents(facilityId, appUserId, usertype)
                // Sorts by last name ignoring case, so "adams", "Baker", "carter" stay in
                // alphabetical order instead of capitalised names coming first.
                val sortedResidents = residents.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.last_name })
                residentsLiveData.postValue(sortedResidents)
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Errors are posted, not rethrown; the screen learns of a failed load only by
                // observing this field.
                residentsLoadingErrorLiveData.postValue(ex)
            }
        }
        // Called outside the launched block, so the activity load does not wait for the residents
        // to arrive.
        loadActivities()
    }

    private fun loadActivities() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Uses the cached facilityId from preferences rather than any caller-supplied
                // value.
                val list = loadActivitiesUseCase(facilityId = facilityId)
                activitiesLiveData.postValue(list)
            } catch (ex: Exception) {
                ex.printStackTrace()
                activitiesLoadingErrorLiveData.postValue(ex)
            }
        }
    }

    /**
     * The facilityId parameter shadows the property, so this save uses the caller's value, not the
     * stored one. All nine values are passed through unchanged on both the online and offline
     * paths.
     */
    fun saveResidentState(
        context: Context,
        facilityId: String,
        nurseId: String,
        residentId: String,
        activityType: String,
        activity: String,
        moodType: String,
        mood: String,
        comment: String,
        emojiUrl: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Connectivity is checked once, before sending. If the request then fails, the
                // exception goes to saveResponseErrorLiveData and nothing is queued.
                val networkAvailable = isInternetAvailableKotlinOnly(context)
                if (networkAvailable) {
                    val response = saveResidentStateUseCase.invoke(
                        facilityId,
                        nurseId,
                        residentId,
                        activityType,
                        activity,
                        moodType,
                        mood,
                        comment,
                        emojiUrl
                    )
                    saveResponseMessageLiveData.postValue(response)
                } else {
                    // Offline: queue the update so it is sent once the device is back online
                    val data = workDataOf(
                        "facilityId" to facilityId,
                        "nurseId" to nurseId,
                        "residentId" to residentId,
                        "activityType" to activityType,
                        "activity" to activity,
                        "moodType" to moodType,
                        "mood" to mood,
                        "comment" to comment,
                        "emojiUrl" to emojiUrl
                    )
                    // WorkManager holds this one-time job until the constraints from
                    // getOnlineConstraints are met, then runs the worker with the input data
                    // above.
                    val uploadRequest =
                        OneTimeWorkRequestBuilder<WellbeingUpdateWorker>()
                            .setInputData(data)
                            .setConstraints(getOnlineConstraints())
                            .build()
                    workManager
                        .enqueue(uploadRequest)
                    // The offline path still posts a success-style Message with the localized
                    // action_offline text, so the UI confirms the save even though nothing has
                    // been sent yet.
                    val str = context.getString(R.string.action_offline)
                    saveResponseMessageLiveData.postValue(Message(str))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                saveResponseErrorLiveData.postValue(ex)
            }
        }
    }

}
