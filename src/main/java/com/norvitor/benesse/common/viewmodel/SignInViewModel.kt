package com.norvitor.benesse.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.repositories.RememberUserPreferenceRepository
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.usecase.ForgotPasswordUseCase
import com.norvitor.benesse.domain.usecase.GetFacilityUseCase
import com.norvitor.benesse.domain.usecase.LoginFamilyMemberUseCase
import com.norvitor.benesse.domain.usecase.LoginNurseUseCase
import com.norvitor.benesse.model.RememberedUser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent.inject

/**
 * Dependencies resolve lazily from Koin's global container, so a missing binding fails only when
 * that property is first read.
 */
class SignInViewModel : ViewModel() {

    private val userPreferencesRepository: UserPreferencesRepository by inject(
        UserPreferencesRepository::class.java
    )

    private val rememberUserPreferenceRepository: RememberUserPreferenceRepository by inject(
        RememberUserPreferenceRepository::class.java
    )

    private val loginFamilyMemberUseCase: LoginFamilyMemberUseCase by inject(
        LoginFamilyMemberUseCase::class.java
    )

    private val getFacilityUseCase: GetFacilityUseCase by inject(
        GetFacilityUseCase::class.java
    )

    private val loginNurseUseCase: LoginNurseUseCase by inject(
        LoginNurseUseCase::class.java
    )

    private val forgotPasswordUseCase: ForgotPasswordUseCase by inject(
        ForgotPasswordUseCase::class.java
    )

    /** Facility id from the user preferences. */
    val facilityId: String by lazy { userPreferencesRepository.getFacilityId() }

    /** Remembered user. */
    val rememberedUser: RememberedUser? by lazy { rememberUserPreferenceRepository.getRememberedUser() }

    /**
     * The [MutableLiveData] object that stores forgot password result and
     * will notify changes to the UI.
     */
    val forgotPasswordMessageLiveData = MutableLiveData<Message>()

    /**
     * The [MutableLiveData] object that stores forgot password error
     * and will notify changes to the UI.
     */
    val forgotPasswordErrorLiveData = MutableLiveData<Throwable>()

    /**
     * The [MutableLiveData] object that stores login result and
     * will notify changes to the UI.
     */
    val loginResultLiveData = MutableLiveData<Boolean?>()

    fun rememberUser(email: String, password: String, userType: String) {
        rememberUserPreferenceRepository.rememberUser(email, password, userType)
    }

    /**************************************************************
     *
     * Use case interactions.
     *
     *************************************************************/

    fun forgotPassword(email: String, userType: String) {
        // Work runs off the main thread, so results go out through postValue; overlapping calls
        // each post, and the last one to finish wins.
        this.viewModelScope.launch(Dispatchers.IO) {
            try {
                // facilityId is lazy, so the preference is read once on first use and not re-read
                // if it changes later.
                forgotPasswordUseCase.invoke(
                    email = email,
                    userType = userType,
                    facilityId = facilityId
                ).apply {
                    // Notify UI.
                    forgotPasswordMessageLiveData.postValue(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Errors go to a separate LiveData, so forgotPasswordMessageLiveData keeps its
                // previous value.
                forgotPasswordErrorLiveData.postValue(e)
            }
        }
    }

    /**
     * Posts null to loginResultLiveData when the facility lookup returns true, true after the
     * login use case returns, and false on any exception.
     */
    fun loginFamilyMember(email: String, password: String, token: String) {
        this.viewModelScope.launch(Dispatchers.IO) {
            try {
                // Store credentials.
                userPreferencesRepository.saveEmail(email)
                // Email and user type are saved before the lookup and login, so they stay stored
                // even when the login later throws.
                userPreferencesRepository.saveUserType("Family")

                // Facility lookup first; a true result ends the login here.
                if (getFacilityUseCase.invoke(email, password, true)) {
                    // Report a null login result and stop.
                    loginResultLiveData.postValue(null)
                    return@launch
                }

                // Login family member.
                loginFamilyMemberUseCase.invoke(
                    email = email,
                    password = password,
                    token = token
                ).apply {
                    // Notify UI.
                    loginResultLiveData.postValue(true)
                }
            } catch (e: Exception) {
                // Exception details are not forwarded; observers see only false for every kind of
                // failure.
                e.printStackTrace()
                loginResultLiveData.postValue(false)
            }
        }
    }

    /**
     * Same flow as loginFamilyMember, but saves "Staff" and passes false to the facility lookup;
     * observers get the same null, true and false outcomes.
     */
    fun loginNurse(email: String, password: String, token: String) {
        this.viewModelScope.launch(Dispatchers.IO) {
            try {
                // Store credentials.
                userPreferencesRepository.saveEmail(email)
                userPreferencesRepository.saveUserType("Staff")

                // Facility lookup first; a true result ends the login here.
                if (getFacilityUseCase.invoke(email, password, false)) {
                    // Report a null login result and stop.
                    loginResultLiveData.postValue(null)
                    return@launch
                }

                // Login nurse.
                loginNurseUseCase.invoke(
                    email = email,
                    password = password,
                    token = token
                ).apply {
                    // Notify UI.
                    loginResultLiveData.postValue(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                loginResultLiveData.postValue(false)
            }
        }
    }
}
