/*
 * Holds a list of ResidentActivity entries under a single resource field.
 */
package com.norvitor.benesse.model

data class ResidentsActivityResource (
    val resource: List<ResidentActivity>
)
