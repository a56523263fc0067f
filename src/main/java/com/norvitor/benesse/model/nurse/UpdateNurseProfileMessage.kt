/*
 * Pairs an Int id with a message text for a nurse profile update.
 */
package com.norvitor.benesse.model.nurse

data class UpdateNurseProfileMessage(
    val id: Int,
    val message: String
)
