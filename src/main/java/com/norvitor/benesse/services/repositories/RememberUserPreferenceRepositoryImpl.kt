/*
 * Keeps one remembered login (email, password and user type) in a SharedPreferences file built by
 * the ophio secure library, with its keys and values hidden. The secret for that file comes from
 * KeyStoreKeyGenerator. Field order matters because key must be initialized before the builder
 * uses it.
 */
package com.norvitor.benesse.services.repositories

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.norvitor.benesse.R
import com.norvitor.benesse.domain.repositories.RememberUserPreferenceRepository
import com.norvitor.benesse.model.RememberedUser
import `in`.co.ophio.secure.core.KeyStoreKeyGenerator
import `in`.co.ophio.secure.core.ObscuredPreferencesBuilder

class RememberUserPreferenceRepositoryImpl(context: Context) : RememberUserPreferenceRepository {

    /**
     * The context must be an Application instance; the cast throws ClassCastException for an
     * Activity or any other Context.
     */
    private var key = KeyStoreKeyGenerator.get(context as Application, "testname").loadOrGenerateKeys()

    private val sharedPreferences: SharedPreferences = ObscuredPreferencesBuilder()
            .setApplication(context as Application)
            .obfuscateValue(true) // obfuscate your values
            .obfuscateKey(true) // obfuscate your keys
            .setSharePrefFileName(context.resources.getString(R.string.shared_pref_remember_me))
            .setSecret(key) // secret used for encryption
            .createSharedPrefs()

    /**
     * The three storage keys are fixed, so each call overwrites the previously remembered user.
     */
    override fun rememberUser(email: String, password: String, userType: String) {
        val editor = sharedPreferences.edit()
        editor.putString(EMAIL_KEY, email)
        editor.putString(PASSWORD_KEY, password)
        editor.putString(USER_TYPE_KEY, userType)
        editor.apply()
    }

    override fun getRememberedUser(): RememberedUser? {
        val email = sharedPreferences.getString(EMAIL_KEY, null)
        val userType = sharedPreferences.getString(USER_TYPE_KEY, null)
        val password = sharedPreferences.getString(PASSWORD_KEY, null)

        // A user is returned only when all three values are present; if any one is missing the
        // result is null, never a partial record.
        return if  (email != null && userType != null && password != null) {
            RememberedUser(userType,email,password)
        } else {
            null
        }

    }

    companion object {
        private const val EMAIL_KEY = "email_text"
        private const val PASSWORD_KEY = "password"
        private const val USER_TYPE_KEY = "user_type"
    }
}
