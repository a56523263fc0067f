/*
 * Background job that approves or rejects a message thread for a resident through
 * ApproveMessageUseCase, taking threadId, residentId and isApproved from its input data. A missing
 * id, or any error from the use case, ends in Result.failure, so WorkManager does not retry it;
 * isApproved defaults to true when absent.
 */
package com.norvitor.benesse.nurse.offline.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.norvitor.benesse.domain.usecase.ApproveMessageUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ApproveMessageWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    private val useCase: ApproveMessageUseCase by inject()

    override suspend fun doWork(): Result {
        return try {
            val threadId = inputData.getString("threadId")!!
            val residentId = inputData.getString("residentId")!!
            val isApproved = inputData.getBoolean("isApproved", true)

            useCase.invoke(threadId, residentId, isApproved)

            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
