/*
 * Describes one slot by start and end strings, a type, and an optional name.
 */
package com.norvitor.benesse.model.family

data class Resource(
    val end: String,
    val start: String,
    val type: String,
    val name: String? = null
)
