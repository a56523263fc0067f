/*
 * Gives the screen the selected facility's logo from user preferences, read once on first use and
 * then kept.
 */
package com.norvitor.benesse.common.viewmodel

import androidx.lifecycle.ViewModel

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository

import org.koin.java.KoinJavaComponent.inject

class UserTypeViewModel : ViewModel(){

    private val userPreferencesRepository: UserPreferencesRepository by inject(UserPreferencesRepository::class.java)
    val facilityLogo by lazy { userPreferencesRepository.selectedFacilityLogo }
}
