/*
 * Holds a token type, expiry as an Int, and access and refresh tokens.
 */
package com.norvitor.benesse.model

data class Token(
    val token_type: String,
    val expires_in: Int,
    val access_token: String,
    val refresh_token: String,
)
