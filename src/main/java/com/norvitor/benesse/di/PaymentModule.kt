/*
 * Koin module that registers payment classes as singletons, so each injection shares one instance,
 * which is created on first request.
 */
package com.norvitor.benesse.di

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.domain.service.PaymentService
import com.norvitor.benesse.domain.usecase.ChargePaymentUseCase
import com.norvitor.benesse.services.api.ApiService
import com.norvitor.benesse.services.service.PaymentServiceImpl
import org.koin.dsl.module

val paymentModule = module {
    single<PaymentService> {
        PaymentServiceImpl(get<ApiService>())
    }
    // get<PaymentService>() resolves the binding above rather than building a new
    // PaymentServiceImpl.
    single {
        ChargePaymentUseCase(get<UserPreferencesRepository>() , get<PaymentService>())
    }
}
