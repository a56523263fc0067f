/*
 * Pairs a customer identifier with an account identifier. TangoApiService decodes order replies
 * into this type.
 */
package com.norvitor.benesse.services.api

data class Orders(val customerIdentifier: String,
                  val accountIdentifier: String)
