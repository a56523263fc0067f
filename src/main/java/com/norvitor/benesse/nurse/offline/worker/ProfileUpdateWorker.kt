/*
 * Replays a queued nurse profile update: the new email, the phone and a JSON-serialized file are
 * read from the work input, and the file becomes a multipart part for the update use case. An
 * IOException yields retry; any other error ends the work as failed.
 */
package com.norvitor.benesse.nurse.offline.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.norvitor.benesse.common.viewmodel.UpdateProfileViewModel
import com.norvitor.benesse.domain.usecase.UpdateNurseProfileUseCase
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProfileUpdateWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    private val useCase: UpdateNurseProfileUseCase by inject()

    override suspend fun doWork(): Result {
        return try {

            // The !! turns an absent key into a NullPointerException, which the last clause treats
            // as failure, not retry.
            val newEmail = inputData.getString("newEmail")!!
            val newPhone = inputData.getString("newPhone")!!
            val fileJson = inputData.getString("file")!!

            val file = Gson().fromJson(fileJson, File::class.java)
            val part = UpdateProfileViewModel.fileToMultiPart(file)

            useCase.invoke(newEmail, newPhone, part)

            Result.success()
        } catch (e: IOException) {
            // The network is down for now: the queued update runs again later.
            Result.retry()
        } catch (e: Throwable) {
            // Must stay after the IOException clause, or that clause could never be reached.
            Result.failure()
        }
    }
}
