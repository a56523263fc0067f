package com.norvitor.benesse.model

/* ==================== CHARGE PAYMENT ==================== */
data class ChargePaymentResult(
    val status: String
)
