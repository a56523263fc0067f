/*
 * Pairs a Preferences list with token fields, each of which may be null.
 */
package com.norvitor.benesse.model

data class PreferencesResource(
    val resource: List<Preferences>,
    val token_type: String?,
    val expires_in: Int?,
    val access_token: String?,
    val refresh_token: String?
)
