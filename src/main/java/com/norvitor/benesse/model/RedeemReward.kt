/*
 * Groups a gift card count and a currency value, both Int, with identifier and email strings.
 */
package com.norvitor.benesse.model

data class RedeemReward(val number_of_giftcards: Int, val currency_value: Int, val customerIdentifier: String,
                        val accountIdentifier: String, val facility_email: String)
{
}
