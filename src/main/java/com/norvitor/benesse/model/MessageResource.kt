/*
 * Wraps one Message under a resource property rather than a list.
 */
package com.norvitor.benesse.model

data class MessageResource(val resource: Message)
