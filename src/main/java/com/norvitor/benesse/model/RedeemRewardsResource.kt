/*
 * Wraps a list of RedeemReward entries under a single resource property.
 */
package com.norvitor.benesse.model

data class RedeemRewardsResource(val resource: List<RedeemReward>)
{
}
