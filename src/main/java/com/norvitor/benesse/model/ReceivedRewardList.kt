/*
 * Wraps a list of ReceivedReward values under a single resource property.
 */
package com.norvitor.benesse.model

data class ReceivedRewardList(val resource: List<ReceivedReward>)
{
}
