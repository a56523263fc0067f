/*
 * Holds a string id plus three non-null integer subscription settings.
 */
package com.norvitor.benesse.model

data class Preferences(
    val id: String,
    val rewards_program_sub: Int,
    val video_chat_sub: Int,
    val push_notification_sub: Int
)
