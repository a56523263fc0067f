package com.norvitor.benesse.di

import android.content.Context
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import okhttp3.Interceptor
import okhttp3.Request

/**
 * Adds the stored access token and the user type as provider ("family" or "staff"), as the
 * ephemeral-key request does, once a token has been saved.
 */
private fun Request.Builder.userHeaders(userPreferencesRepository: UserPreferencesRepository): Request.Builder {
    userPreferencesRepository.getAccessToken()?.let {
        header("Authorization", "Bearer $it")
        header("provider", userPreferencesRepository.userType.lowercase())
    }
    return this
}

/** AppModule hands in the application context as well; no header needs it. */
@Suppress("UNUSED_PARAMETER")
fun getHeaderInterceptor(context: Context, userPreferencesRepository: UserPreferencesRepository) =
    getSupportHeaderInterceptor(userPreferencesRepository)

fun getSupportHeaderInterceptor(userPreferencesRepository: UserPreferencesRepository) =
    Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().userHeaders(userPreferencesRepository).build())
    }

fun getForgotHeaderInterceptor() =
    Interceptor { chain -> chain.proceed(chain.request()) }
