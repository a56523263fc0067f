/*
 * Pairs a nullable message with a nullable id; data-class equality compares both.
 */
package com.norvitor.benesse.domain.entities

data class FacilityResponse(
    val message: String?,
    val id: Int?
)
