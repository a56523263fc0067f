/*
 * Bundles a gift card count, a currency value, two identifiers and a facility email for one
 * redemption.
 */
package com.norvitor.benesse.domain.entities

data class RedeemReward(
        val numberOfGiftCards: Int,
        val currencyValue: Int,
        val customerIdentifier: String,
        val accountIdentifier: String,
        val facilityEmail: String
)
