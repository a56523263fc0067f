/*
 * Connectivity checks and a WorkManager constraint for work that must run online.
 */
package com.norvitor.benesse.nurse.offline

import android.content.Context
import android.net.ConnectivityManager
import androidx.work.Constraints
import androidx.work.NetworkType

fun isInternetAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network gives null and so false.
    return connectivityManager.activeNetworkInfo?.isConnected == true
}

fun isInternetAvailableKotlinOnly(context: Context): Boolean = isInternetAvailable(context)

/**
 * Work with this constraint waits until a connected network exists.
 */
fun getOnlineConstraints(): Constraints =
    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
