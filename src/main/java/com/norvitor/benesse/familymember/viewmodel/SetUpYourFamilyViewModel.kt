/*
 * Sends a new family member's relation type, phone, email and names to a use case and exposes the
 * returned Message, or the exception thrown, through two LiveData fields. The call runs in
 * viewModelScope on the IO dispatcher, so results reach observers via postValue on the main
 * thread. getLogo reads the selected facility logo directly from user preferences, with no
 * coroutine involved.
 */
package com.norvitor.benesse.familymember.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvitor.benesse.domain.entities.Message
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.usecase.SetUpFamilyMemberUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class SetUpYourFamilyViewModel : ViewModel() {
    private val setUpFamilyMemberUseCase: SetUpFamilyMemberUseCase by inject(
        SetUpFamilyMemberUseCase::class.java
    )
    private val userPreferencesRepository: UserPreferencesRepository by inject(
        UserPreferencesRepository::class.java
    )
    val messageLiveData = MutableLiveData<Message>()
    val messageErrorLiveData = MutableLiveData<Throwable>()
    fun setUpFamilyMember(
        relationType: String,
        phone: String,
        email: String,
        firstName: String,
        lastName: String
    ) {
        run {
            // run only wraps the launch and adds no behaviour. Each call starts its own coroutine,
            // so two quick calls can post two Messages, in whichever order they finish.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val message = setUpFamilyMemberUseCase.invoke(
                        relationType,
                        phone,
                        email,
                        firstName,
                        lastName
                    )
                    messageLiveData.postValue(message)
                } catch (e: Exception) {
                    e.printStackTrace()
                    messageErrorLiveData.postValue(e)
                }
            }
        }
    }

    fun getLogo(): String {
        return userPreferencesRepository.selectedFacilityLogo
    }
}
