/*
 * Holds an order result made of two nullable identifiers and an integer response code.
 */
package com.norvitor.benesse.domain.entities

data class TangoOrder(
    val customerIdentifier: String?,
    val accountIdentifier: String?,
    val responseCode: Int
)
