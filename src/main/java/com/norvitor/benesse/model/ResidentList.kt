/*
 * Wraps a list of Resident values under a single resource property.
 */
package com.norvitor.benesse.model

data class ResidentList(val resource: List<Resident>)
