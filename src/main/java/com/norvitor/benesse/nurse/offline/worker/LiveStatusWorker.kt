/*
 * Background job that makes a single sendLiveStatus call on the injected SupportApiService, with
 * no input. Any thrown error becomes Result.failure, so WorkManager does not retry a failed send.
 */
package com.norvitor.benesse.nurse.offline.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.norvitor.benesse.services.api.SupportApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LiveStatusWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    private val supportApiService: SupportApiService by inject()

    override suspend fun doWork(): Result {
        return try {
            supportApiService.sendLiveStatus()
            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
