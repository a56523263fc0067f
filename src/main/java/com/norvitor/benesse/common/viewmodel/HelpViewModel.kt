/*
 * Exposes the stored facility id, read from user preferences on first access and then cached for
 * this view model's lifetime.
 */
package com.norvitor.benesse.common.viewmodel

import androidx.lifecycle.ViewModel
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import org.koin.java.KoinJavaComponent.inject

class HelpViewModel : ViewModel() {
    private val userPreferencesRepository: UserPreferencesRepository by inject(UserPreferencesRepository::class.java)

    val facilityId: String by lazy { userPreferencesRepository.getFacilityId() }

}
