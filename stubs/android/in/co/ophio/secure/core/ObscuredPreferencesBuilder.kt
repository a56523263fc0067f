// Replacement for the ophio secure-preferences builder (no registry serves it): SharedPreferences whose keys and values are XOR'd with the secret and Base64'd.
package `in`.co.ophio.secure.core

import android.app.Application
import android.content.SharedPreferences
import android.util.Base64

class ObscuredPreferencesBuilder {
    private lateinit var application: Application
    private var obfuscateValue = false
    private var obfuscateKey = false
    private lateinit var fileName: String
    private lateinit var secret: String

    fun setApplication(application: Application) = apply { this.application = application }
    fun obfuscateValue(obfuscate: Boolean) = apply { obfuscateValue = obfuscate }
    fun obfuscateKey(obfuscate: Boolean) = apply { obfuscateKey = obfuscate }
    fun setSharePrefFileName(fileName: String) = apply { this.fileName = fileName }
    fun setSecret(secret: String) = apply { this.secret = secret }

    fun createSharedPrefs(): SharedPreferences =
        ObscuredPreferences(application.getSharedPreferences(fileName, Application.MODE_PRIVATE))

    private fun xor(bytes: ByteArray): ByteArray {
        val s = secret.toByteArray()
        return ByteArray(bytes.size) { (bytes[it].toInt() xor s[it % s.size].toInt()).toByte() }
    }

    private fun hide(text: String?, on: Boolean) =
        if (on && text != null) Base64.encodeToString(xor(text.toByteArray()), Base64.NO_WRAP) else text

    private fun show(text: String?, on: Boolean) =
        if (on && text != null) String(xor(Base64.decode(text, Base64.NO_WRAP))) else text

    private inner class ObscuredPreferences(private val prefs: SharedPreferences) : SharedPreferences by prefs {
        override fun getString(key: String?, defValue: String?): String? =
            show(prefs.getString(hide(key, obfuscateKey), null), obfuscateValue) ?: defValue

        override fun edit(): SharedPreferences.Editor = ObscuredEditor(prefs.edit())
    }

    private inner class ObscuredEditor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor by editor {
        override fun putString(key: String?, value: String?) =
            apply { editor.putString(hide(key, obfuscateKey), hide(value, obfuscateValue)) }
    }
}
