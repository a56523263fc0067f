/*
 * Pairs a Long id with a message text for a call request.
 */
package com.norvitor.benesse.model.nurse

data class RequestCallResponse(
    val id: Long,
    val message: String
)
