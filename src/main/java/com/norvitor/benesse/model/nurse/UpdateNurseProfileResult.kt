/*
 * Holds an error flag, a message, and an optional Int that defaults to null.
 */
package com.norvitor.benesse.model.nurse

data class UpdateNurseProfileResult(
    val error: Boolean,
    val message: String,
    val data: Int? = null
)
