/*
 * Runs the Koin-injected logout use case as a background WorkManager job; it succeeds when the
 * call returns and fails, without retry, on any thrown error.
 */
package com.norvitor.benesse.nurse.offline.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.norvitor.benesse.domain.usecase.LogoutUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LogOutWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Resolved lazily, so a missing Koin binding throws inside doWork and ends as failure.
     */
    private val useCase: LogoutUseCase by inject()

    override suspend fun doWork(): Result {
        return try {

            useCase.invoke()

            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
