/*
 * Wraps a list of LovedOnes under a single resource property.
 */
package com.norvitor.benesse.model

data class LovedOnesList(val resource: List<LovedOnes>)
