/*
 * Holds the list of Message values for the family setup result.
 */
package com.norvitor.benesse.model

data class SetUpFamilyResource(
    val resource: List<Message>,
)
