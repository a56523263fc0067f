/*
 * Carries a list of Message values returned when resident state is saved.
 */
package com.norvitor.benesse.model

data class SaveResidentStateResponse(
    val resource: List<Message>,
)
