/*
 * Creates an ApproveMessageUseCase for Koin from the nurse service and user preferences repository
 * held in the scope.
 */
package com.norvitor.benesse.di

import com.norvitor.benesse.domain.usecase.ApproveMessageUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApproveMessageDefinition :
    Function2<Scope, DefinitionParameters, ApproveMessageUseCase> {
    /**
     * Each p1.get() takes its type from the constructor parameter it fills, so Koin must hold
     * definitions for both types.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): ApproveMessageUseCase {
        return ApproveMessageUseCase(
            nurseService = p1.get(),
            userPreferencesRepository = p1.get()
        )
    }

}
