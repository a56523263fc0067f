/*
 * Record of reward points and redemption totals for one nurse_id at one facility, with timestamps
 * kept as strings.
 */
package com.norvitor.benesse.model

data class ReceivedReward(
    val id: Int,
    val facility_id: Int,
    val nurse_id: String,
    val reward_points: Int,
    val redeemed_amount: Int,
    val redeemed_points: Int,
    val number_of_giftcards: Int,
    val created_at: String,
    val updated_at: String
)
