/*
 * Both fields default to null, so Message() builds an empty instance.
 */
package com.norvitor.benesse.domain.entities

data class Message(val value: String? = null , val error: String? = null)
