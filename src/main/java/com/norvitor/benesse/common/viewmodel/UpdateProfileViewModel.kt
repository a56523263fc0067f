/*
 * Holds the signed-in user's stored profile for an editing screen and sends changes to email,
 * phone and photo. The photo lives as a Uri in currentPhotoFile. It starts as the stored photo
 * string, becomes a compressed local file after updatePhoto, and updateProfile turns it into a
 * File before calling update. A file Uri is used directly, while an http Uri is first downloaded
 * through Glide and written to app storage. update either calls the use case for the user type or,
 * for non-Family users with no internet, queues a ProfileUpdateWorker. On success it saves the new
 * values to preferences and posts the outcome to updateProfileResultLiveData.
 */
package com.norvitor.benesse.common.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment

import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.usecase.UpdateFamilyMemberProfileUseCase
import com.norvitor.benesse.domain.usecase.UpdateNurseProfileUseCase
import com.norvitor.benesse.nurse.offline.getOnlineConstraints
import com.norvitor.benesse.nurse.offline.isInternetAvailableKotlinOnly
import com.norvitor.benesse.nurse.offline.worker.ProfileUpdateWorker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.size

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.koin.java.KoinJavaComponent.inject

import timber.log.Timber

class UpdateProfileViewModel : ViewModel() {

    private val userPreferencesRepository: UserPreferencesRepository by inject(UserPreferencesRepository::class.java)
    private val workManager: WorkManager by inject(WorkManager::class.java)

    /**
     * Each of these getters reads the repository on every access, so after update saves new values
     * they show them without any refresh step.
     */
    val facilityId: String get() = userPreferencesRepository.getFacilityId()
    val appUserId: String get() = userPreferencesRepository.getUserId()
    val name: String get() = userPreferencesRepository.firstName + " " + userPreferencesRepository.lastName
    val email: String get() = userPreferencesRepository.email
    val phoneNumber: String get() = userPreferencesRepository.phoneNumber
    val photo: String? get() = userPreferencesRepository.photo
    val dateOfBirthday: String get() = userPreferencesRepository.dateOfBirthday
    val userType get() = userPreferencesRepository.userType
    val nursePosition get() = userPreferencesRepository.nursePosition

    /**
     * Holds the photo to upload. updateProfile chooses how to send it from its scheme, and after a
     * successful update its string form becomes the stored photo.
     */
    val currentPhotoFile = MutableLiveData<Uri?>()
    private val updateNurseProfileUseCase: UpdateNurseProfileUseCase by inject(UpdateNurseProfileUseCase::class.java)
    private val updateFamilyMemberProfileUseCase: UpdateFamilyMemberProfileUseCase by inject(UpdateFamilyMemberProfileUseCase::class.java)

    /**
     * A blank or missing stored photo leaves currentPhotoFile null, so a later updateProfile sends
     * no photo part.
     */
    init {
        if (!photo.isNullOrBlank()) {
            currentPhotoFile.value = Uri.parse(photo)
            Timber.e("po")
        } else {
            Timber.e("why")
        }
    }

    /**
     * Compressor.compress suspends, so it runs in viewModelScope. The size constraint aims for at
     * most 2 MB, and the compressed file's Uri replaces the current photo, so the next
     * updateProfile takes the file path.
     */
    fun updatePhoto(context: Context, file: File) {
        viewModelScope.launch {
            currentPhotoFile.value = Compressor.compress(context, file) {
                size((2 * 1024 * 1024).toLong()) // 2 MB
            }.toUri()
        }
    }

    /**
     * Receives true when the profile was sent or queued and false on failure. postValue is needed
     * because the catch in updateProfile runs on Dispatchers.IO.
     */
    val updateProfileResultLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun updateProfile(context: Context, newEmail: String, newPhone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // "http" as a prefix also matches "https". With no photo, or one of any other
                // scheme, such as content, the update is sent without one.
                if (currentPhotoFile.value?.scheme?.startsWith("file") == true) {
                    update(
                        context, newEmail, newPhone,
                        currentPhotoFile.value?.toFile()
                    )
                } else if (currentPhotoFile.value?.scheme?.startsWith("http") == true) {

                    // Only onResourceReady goes on to update, so the profile is sent after the
                    // remote image has been saved to a local file.
                    Glide.with(context)
                        .asBitmap()
                        .load(currentPhotoFile.value)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // If writing fails this is null, and update then sends the profile
                                // with no photo part.
                                val file = bitmapToFile(context, resource, "profile.jpg")
                                update(context, newEmail, newPhone, file)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                } else {
                    update(context, newEmail, newPhone, null)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                updateProfileResultLiveData.postValue(false)
            }
        }
    }

    /**
     * Runs in a new viewModelScope coroutine on its main dispatcher, so the Glide callback and the
     * IO path both end on the same thread when they set preferences and LiveData.
     */
    private fun update(context: Context, email: String, phoneNumber: String, imageFile: File?) {
        viewModelScope.launch {
            val photo = fileToMultiPart(imageFile)
            // A failed request (network or server) is reported as a failed update.
            val result = try { when (userPreferencesRepository.userType) {
                "Family" -> updateFamilyMemberProfileUseCase.invoke(email, phoneNumber, photo)
                else -> {
                    // Family users skip this check. Other users call the nurse use case when
                    // online, and when offline their request is queued.
                    if (isInternetAvailableKotlinOnly(context)) {
                        updateNurseProfileUseCase.invoke(email, phoneNumber, photo)
                    } else {
                        // The worker gets the raw email and phone and the File serialized by Gson
                        // under these keys.
                        val data: Data = workDataOf(
                            "newEmail" to email,
                            "newPhone" to phoneNumber,
                            "file" to Gson().toJson(imageFile)
                        )

                        val workRequest = OneTimeWorkRequestBuilder<ProfileUpdateWorker>()
                            .setInputData(data)
                            .setConstraints(getOnlineConstraints())
                            .build()

                        workManager.enqueue(workRequest)

                        // A queued request counts as success, so the local preferences are updated
                        // now, before the server has the change.
                        true
                    }
                }
            } } catch (ex: Exception) {
                ex.printStackTrace()
                false
            }

            // Nothing is saved locally on failure. On success the photo is stored as
            // currentPhotoFile's string, which may be a local file Uri after compression.
            if (result) {
                userPreferencesRepository.saveEmail(email)
                currentPhotoFile.value?.let { userPreferencesRepository.savePhoto(it.toString()) }
                userPreferencesRepository.savePhone(phoneNumber)
            }
            updateProfileResultLiveData.postValue(result)
        }
    }

    /**
     * Writes the bitmap to the app's external Pictures directory under fileNameToSave. For
     * example, "profile.jpg" gives <external files>/Pictures/profile.jpg, and FileOutputStream
     * overwrites any earlier copy.
     */
    fun bitmapToFile(context: Context, bitmap: Bitmap, fileNameToSave: String): File? {
        var file: File? = null
        return try {
            file = File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    .toString() + File.separator + fileNameToSave
            )
            file.createNewFile()
            //Convert bitmap to byte array
            val bos = ByteArrayOutputStream()
            // The whole image is encoded in memory before it is written. PNG is lossless, so the
            // quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos) // YOU can also save it in JPEG
            val bitmapdata = bos.toByteArray()

            //write the bytes in file
            FileOutputStream(file).use { fos ->
                fos.write(bitmapdata)
                fos.flush()
            }
            file
        } catch (ex: Exception) {
            // A file that could not be written whole is not uploaded.
            ex.printStackTrace()
            null
        }
    }

    companion object {
        /**
         * A null file gives a null part, and the request is then sent without a photo. Otherwise
         * the file becomes the "photo" form field under its own name, and OkHttp reads it when the
         * request is written.
         */
        fun fileToMultiPart(imageFile: File?): MultipartBody.Part? {
            var photo: MultipartBody.Part? = null
            val reqFile = imageFile?.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            reqFile?.let {
                photo = MultipartBody.Part.createFormData("photo", imageFile?.name, it)
            }
            return photo
        }
    }
}
