/*
 * Background job that passes the password from its input data to ChangePasswordUseCase. A missing
 * password throws at the !! and, like any error from the use case, ends in Result.failure, which
 * WorkManager does not retry.
 */
package com.norvitor.benesse.nurse.offline.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.norvitor.benesse.domain.usecase.ChangePasswordUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChangePasswordWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    private val useCase: ChangePasswordUseCase by inject()

    override suspend fun doWork(): Result {
        return try {
            useCase.invoke(inputData.getString("password")!!)
            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
