/*
 * Pairs reward points as a Double with redeem points kept as a String.
 */
package com.norvitor.benesse.model

data class ScoredPoints (
    val reward_points: Double,
    val redeem_points: String,
)
