// Replacement for the ophio secure-preferences key generator (no registry serves it): a random secret kept per alias in private preferences.
package `in`.co.ophio.secure.core

import android.app.Application
import android.util.Base64
import java.security.SecureRandom

class KeyStoreKeyGenerator private constructor(private val application: Application, private val alias: String) {

    fun loadOrGenerateKeys(): String {
        val prefs = application.getSharedPreferences("ophio_keys", Application.MODE_PRIVATE)
        prefs.getString(alias, null)?.let { return it }
        val key = Base64.encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) }, Base64.NO_WRAP)
        prefs.edit().putString(alias, key).apply()
        return key
    }

    companion object {
        fun get(application: Application, alias: String) = KeyStoreKeyGenerator(application, alias)
    }
}
