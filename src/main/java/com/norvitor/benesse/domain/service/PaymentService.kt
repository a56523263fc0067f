/*
 * Declares one suspending card charge. Its amount and selected residents are passed as Strings,
 * and its outcome is a Boolean.
 */
package com.norvitor.benesse.domain.service

import org.json.JSONException

interface PaymentService {
    @Throws(JSONException::class)
    suspend fun chargePayment(
        appUserId: String,
        email: String,
        description: String,
        amount: String,
        cardId: String,
        selectedResidents: String,
        facilityId: String
    ): Boolean
}
