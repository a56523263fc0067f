/*
 * Runs once when the app process starts and prepares what the rest of the app relies on. It starts
 * Koin with five modules, schedules LiveStatusWorker as unique periodic work, initializes Firebase
 * and stores the messaging token through UserPreferencesRepositoryImpl, then plants a Timber debug
 * tree. It also gives WorkManager its configuration. The companion's logout sends the user back to
 * SplashScreen.
 */
package com.norvitor.benesse

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.norvitor.benesse.common.ui.activities.SplashScreen
import com.norvitor.benesse.di.appModule
import com.norvitor.benesse.di.familyMemberModule
import com.norvitor.benesse.di.nurseModule
import com.norvitor.benesse.di.paymentModule
import com.norvitor.benesse.di.signInModule
import com.norvitor.benesse.nurse.offline.worker.LiveStatusWorker
import com.norvitor.benesse.nurse.offline.getOnlineConstraints
import com.norvitor.benesse.services.repositories.UserPreferencesRepositoryImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import java.time.Duration
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import timber.log.Timber

class BenesseApplication : Application(), Configuration.Provider {
    override fun onCreate() {
        super.onCreate()

        // Koin starts first, and startKoin may run only once per process, which holds because
        // onCreate runs once per process.
        setupDI()
        setupLiveStatusWorker()
        setupFirebase()
        setupLogging()
    }

    private fun setupDI() {
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@BenesseApplication)
            modules(appModule, signInModule, familyMemberModule, paymentModule, nurseModule)
        }
    }

    private fun setupLiveStatusWorker() {
        // Fifteen minutes is WorkManager's minimum period for periodic work, so this is the
        // shortest interval it allows.
        val workRequest = PeriodicWorkRequestBuilder<LiveStatusWorker>(Duration.ofMinutes(15))
            .setConstraints(getOnlineConstraints())
            .build()
        // The unique name is the worker's class name and the policy is KEEP, so a relaunch leaves
        // an already scheduled request and its timing untouched.
        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork(LiveStatusWorker::class.java.name, ExistingPeriodicWorkPolicy.KEEP, workRequest)
    }

    private fun setupFirebase() {
        FirebaseApp.initializeApp(this)
        // The token arrives asynchronously and is saved only on success; on failure the stored
        // token stays as it was.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            UserPreferencesRepositoryImpl(this)
                .saveFirebaseToken(token)
        }
    }

    /**
     * An empty builder, so WorkManager runs with its default settings.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    private fun setupLogging() {
        Timber.plant(Timber.DebugTree())
    }

    companion object {
        fun logout(context: Context) {
            val intent = Intent(context, SplashScreen::class.java)
            // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TOP removes any
            // activities above an existing SplashScreen in the task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
