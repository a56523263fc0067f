package com.norvitor.benesse.common.ui.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvitor.benesse.R
import com.norvitor.benesse.common.viewmodel.SplashViewModel
import com.norvitor.benesse.di.Config
import com.norvitor.benesse.familymember.ui.activity.HomeActivity
import com.norvitor.benesse.nurse.activity.HomeNurseActivity
import com.norvitor.benesse.nurse.offline.isInternetAvailableKotlinOnly
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Check if user exist
 * go to the matching homepage if exist, or to the user type page if not
 * show an offline alert when internet is needed but missing
 */
class SplashScreen : AppCompatActivity() {

    private val splashViewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Steps run in order, so navigation waits for remote config and the calendar refresh; the
        // delay keeps the splash up for at least one second. The coroutine is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch {
            // activate the remote config
            Config.activateRemoteConfig()
            splashViewModel.refreshCalendar()
            // wait a 1 sec
            delay(1000)
            moveToNextActivity()
        }
    }

    /**
     * open the next screen based on the stored user
     */
    private fun moveToNextActivity() {
        // An empty id means no stored user. Nurses open their home even offline; family users and
        // new users need internet.
        if (!splashViewModel.getAppUserId().isNullOrEmpty()) {
            //show respective menu based on type
            if ("Family" == splashViewModel.getUserType()) {
                if (isInternetAvailableKotlinOnly(this)) {
                    goNext(HomeActivity::class.java)
                } else {
                    showOfflineDialog(R.string.offline_family)
                }

            } else {
                //if user type is nurse then open the nurse's homepage
                goNext(HomeNurseActivity::class.java)
            }
        } else {
            //if there is no unique id then goes to user type page
            if (isInternetAvailableKotlinOnly(this)) {
                goNext(UserTypeActivity::class.java)
            } else {
                showOfflineDialog(R.string.online_login_alert)
            }

        }

    }

    /**
     * to show offline dialog
     * @param message string resource to show as dialog
     */
    private fun showOfflineDialog(message: Int) {
        // Not cancelable, so quitting is the only way out of the dialog.
        AlertDialog.Builder(this).setCancelable(false)
            .setMessage(message).setPositiveButton(getString(R.string.quit))
            { _, _ ->
                quit()
            }.create().show()
    }

    private fun goNext(clazz: Class<out AppCompatActivity>) {
        Intent(this, clazz).also {
            // The splash finishes after starting the next screen, so Back never returns to it.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(it)
            finish()
        }
    }

    /**
     * to quit the app
     */
    private fun quit() {
        // finishAndRemoveTask needs API 21; older versions fall back to finishAffinity.
        if (Build.VERSION.SDK_INT < 21) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= 21) {
            finishAndRemoveTask();
        }

    }

}
