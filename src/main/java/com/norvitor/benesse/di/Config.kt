/*
 * Reads server URLs from Firebase Remote Config; activateRemoteConfig should be awaited first,
 * since before activation the getters return defaults or earlier activated values.
 */
package com.norvitor.benesse.di

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.tasks.await

object Config {
    private const val urlKey = "url3"
    private const val tangoUrlKey = "tango_url"
    private val remoteConfig = Firebase.remoteConfig

    suspend fun activateRemoteConfig() {
        remoteConfig.fetchAndActivate().await()
    }

    val baseUrl: String
        get() = remoteConfig.getString(urlKey)

    val tangoUrl: String
        get() = remoteConfig.getString(tangoUrlKey)

    fun isStagingEnvironment(): Boolean {
        // Substring match, so any base URL containing test anywhere counts as staging.
        return baseUrl.contains("test")
    }
}
