/*
 * Wraps Message entries in a resource list; Message comes from this model package.
 */
package com.norvitor.benesse.model

data class ForgotResponse(
    val resource: List<Message>
)
