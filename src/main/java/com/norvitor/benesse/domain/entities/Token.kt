package com.norvitor.benesse.domain.entities

/**
 * Each field matches a same-named getter on UserPreferencesRepository.
 */
data class Token(
    val tokenType: String,
    val accessToken: String,
    val refreshToken: String
)
