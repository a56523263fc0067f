/*
 * Sends a queued resident wellbeing entry: nine strings are read from the work input and passed in
 * order to the save use case. An IOException asks WorkManager to retry later; any other error ends
 * the work as failed.
 */
package com.norvitor.benesse.nurse.offline.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.norvitor.benesse.domain.usecase.SaveResidentStateUseCase
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WellbeingUpdateWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    private val useCase: SaveResidentStateUseCase by inject()

    override suspend fun doWork(): Result {
        return try {

            val facilityId = inputData.getString("facilityId")!!
            // The input key is "nurseId", but the value feeds the userId argument, so whatever
            // enqueues this work must use these exact keys.
            val userId = inputData.getString("nurseId")!!
            val residentId = inputData.getString("residentId")!!
            val activityType = inputData.getString("activityType")!!
            val activity = inputData.getString("activity")!!
            val moodType = inputData.getString("moodType")!!
            val mood = inputData.getString("mood")!!
            val comment = inputData.getString("comment")!!
            // Every key is required: a missing one, even the comment, throws here and fails the
            // work.
            val moodUrl = inputData.getString("emojiUrl")!!

            // All arguments are strings passed by position, so swapping two still compiles but
            // sends wrong data.
            useCase.invoke(
                facilityId,
                userId,
                residentId,
                activityType,
                activity,
                moodType,
                mood,
                comment,
                moodUrl
            )

            Result.success()
        } catch (e: IOException) {
            // The network is down for now: the queued update runs again later.
            Result.retry()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
