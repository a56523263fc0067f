/*
 * Holds the rewards, video chat and push notification subscription settings as Int flags.
 */
package com.norvitor.benesse.domain.entities

data class Preferences(
    val id: String,
    val rewardsProgramSub: Int,
    val videoChatSub: Int,
    val pushNotificationSub: Int
)
