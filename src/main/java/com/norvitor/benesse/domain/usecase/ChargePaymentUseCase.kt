/*
 * Charges a card for the selected residents and returns the payment service's Boolean. It pairs
 * the caller's description, amount, card id and resident selection with the stored user id, email
 * and facility id.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.PaymentService
import org.json.JSONException

class ChargePaymentUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val paymentService: PaymentService
) {

    /**
     * amount and selectedResidents are forwarded as unparsed strings, so their format is set by
     * the payment service. The facility id goes last in the argument list.
     */
    @Throws(JSONException::class)
    suspend operator fun invoke(
        description: String,
        amount: String,
        cardId: String,
        selectedResidents: String,
    ): Boolean = paymentService.chargePayment(
        userPreferencesRepository.getUserId(),
        userPreferencesRepository.email,
        description,
        amount,
        cardId,
        selectedResidents,
        userPreferencesRepository.getFacilityId()
    )

}
