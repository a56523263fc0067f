/*
 * Holds a list of ScoredPoints entries in its resource field.
 */
package com.norvitor.benesse.model

data class ScoredPointsResource(
    val resource: List<ScoredPoints>,
)
