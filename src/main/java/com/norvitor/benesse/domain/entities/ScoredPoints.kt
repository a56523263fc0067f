/*
 * Pairs rewardPoints, a Double, with redeemPoints, which is held as a String rather than a number.
 */
package com.norvitor.benesse.domain.entities

data class ScoredPoints(
        val rewardPoints: Double,
        val redeemPoints: String
)
