/*
 * Bundles a message string with the NurseMessage entries held in notification_status.
 */
package com.norvitor.benesse.model.nurse

data class NurseMessageList(

    val message : String,
    val notification_status: List<NurseMessage>
)
