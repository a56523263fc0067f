/*
 * Base view model that, whenever it or a subclass is created, sends a fixed app version string to
 * the API in the background and silently ignores any failure.
 */
package com.norvitor.benesse.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvitor.benesse.services.api.ApiService
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

open class CommonHomeViewModel() : ViewModel() {

    private val apiService: ApiService by inject(ApiService::class.java)

    init {
        viewModelScope.launch {
            try {
                apiService.sendAppVersion("3.20.0")
            } catch (e: Exception) {
                //Do nothing if this call fails.
            }
        }
    }

}
