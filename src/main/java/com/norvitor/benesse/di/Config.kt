package com.norvitor.benesse.di

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.tasks.await

object Config {
    private const val urlKey = "url3"
    private val remoteConfig = Firebase.remoteConfig

    suspend fun activateRemoteConfig() {
        remoteConfig.fetchAndActivate().await()
    }

    fun getBaseUrl(): String {
        return remoteConfig.getString(urlKey)
    }

    fun isStagingEnvironment(): Boolean {
        // Staging is inferred from the remote URL text: any value containing "test", anywhere,
        // counts.
        return getBaseUrl().contains("test")
    }
}
