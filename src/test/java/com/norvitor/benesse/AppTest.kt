package com.norvitor.benesse

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import backend.BackendServer
import com.norvitor.benesse.common.ui.activities.SignInActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs each test against a fresh backend replacement on the port the remote-config stand-in names. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: BackendServer
    private val appThreads = listOf("WM.task", "glide", "DefaultDispatcher", "OkHttp")

    @Before
    fun startBackend() {
        backend = BackendServer.start(18080)
    }

    @After
    fun stopAll() {
        // The app's own threads (requests, WorkManager, image loads) finish within the test that
        // started them, not during the next test's reset.
        var quiet = 0
        waitUntil("", 5000) {
            val busy = Thread.getAllStackTraces().keys.any { t ->
                t.state == Thread.State.RUNNABLE && appThreads.any { t.name.startsWith(it) }
            }
            quiet = if (busy) 0 else quiet + 1
            quiet > 3
        }
        stopKoin()
        backend.stop()
    }

    /** Lets the main looper and the IO threads run until [done] holds. */
    fun waitUntil(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(what.isEmpty() || System.currentTimeMillis() < end) { "timed out waiting for $what" }
            if (System.currentTimeMillis() > end) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** One gesture, once the last one's double-tap window has passed. */
    fun touch(v: View, vararg points: Pair<Float, Float>) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 10L))
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == points.lastIndex) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, action, x, y, 0))
        }
    }

    /** Signs in through SignInActivity as a user of one facility; returns the home screen's intent. */
    fun signIn(email: String, password: String, userType: String): Intent {
        val intent = Intent(RuntimeEnvironment.getApplication(), SignInActivity::class.java)
            .putExtra(SignInActivity.USER_TYPE_KEY, userType)
        val activity = Robolectric.buildActivity(SignInActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.editText_username).setText(email)
        activity.findViewById<EditText>(R.id.editText_password).setText(password)
        activity.findViewById<View>(R.id.button_login).performClick()
        return nextStarted(activity)
    }

    /** Builds, starts and resumes the activity [intent] names. */
    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Signs in as [email] and opens the home screen the app routes to. */
    fun <T : Activity> home(email: String, password: String, userType: String): T =
        launch(signIn(email, password, userType))

    fun goOffline() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    /** Runs the work the app queued for [worker] now, as WorkManager does once its constraints hold. */
    fun runQueued(worker: Class<*>) {
        val workManager = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
        workManager.getWorkInfosByTag(worker.name).get().filter { it.state == WorkInfo.State.ENQUEUED }
            .forEach { workManager.startWork(it.id.toString()) }
    }

    fun nextStarted(from: Activity): Intent {
        waitUntil("an activity started from ${from.javaClass.simpleName}") {
            shadowOf(from).peekNextStartedActivity() != null
        }
        return shadowOf(from).nextStartedActivity
    }
}
