/*
 * Koin module for the sign-in layer, where each single keeps one shared instance per Koin
 * container and get() fills each constructor argument by its type.
 */
package com.norvitor.benesse.di

import com.norvitor.benesse.domain.repositories.RememberUserPreferenceRepository
import com.norvitor.benesse.domain.service.AuthService
import com.norvitor.benesse.domain.usecase.ForgotPasswordUseCase
import com.norvitor.benesse.domain.usecase.LoginFamilyMemberUseCase
import com.norvitor.benesse.domain.usecase.LoginNurseUseCase
import com.norvitor.benesse.services.repositories.RememberUserPreferenceRepositoryImpl
import com.norvitor.benesse.services.service.AuthServiceImpl
import org.koin.dsl.module

val signInModule = module {

    single<RememberUserPreferenceRepository> {
        RememberUserPreferenceRepositoryImpl(get())
    }

    single<AuthService> {
        // The three get() calls resolve by AuthServiceImpl's parameter types, so each needs a
        // matching definition here or in another loaded module, or creation fails when first
        // requested.
        AuthServiceImpl(get(), get(), get())
    }

    single<ForgotPasswordUseCase> {
        ForgotPasswordUseCase(get())
    }

    single<LoginFamilyMemberUseCase> {
        LoginFamilyMemberUseCase(get(), get())
    }

    single<LoginNurseUseCase> {
        LoginNurseUseCase(get(), get())
    }
}
