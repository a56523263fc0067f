package com.norvitor.benesse.help

import com.norvitor.benesse.di.Config

/**
 * Backend pages and endpoints used outside Retrofit, all on Config's base URL. The help URLs end
 * with '?' so that "facility_id=<id>" can be appended.
 */
object HttpUrl {
    private val base: String get() = Config.baseUrl + "/"

    val familyHelpUrl: String get() = base + "help/family?"
    val caregiverHelpUrl: String get() = base + "help/caregiver?"
    val mobPaymentUrl: String get() = base + "api/ephemeral_keys"
}
