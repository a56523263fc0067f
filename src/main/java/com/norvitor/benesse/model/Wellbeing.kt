/*
 * Holds a mutable Activity list, plus Token's four fields as nullables that may be absent.
 */
package com.norvitor.benesse.model

data class Wellbeing(
    val wellbeing: MutableList<Activity>,
    val token_type: String?,
    val expires_in: Int?,
    val access_token: String?,
    val refresh_token: String?,
)
