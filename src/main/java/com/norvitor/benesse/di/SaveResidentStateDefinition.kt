/*
 * Koin definition creating a SaveResidentStateUseCase from a single scope dependency.
 */
package com.norvitor.benesse.di

import com.norvitor.benesse.domain.usecase.SaveResidentStateUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveResidentStateDefinition :
    Function2<Scope, DefinitionParameters, SaveResidentStateUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SaveResidentStateUseCase {
        // The positional p1.get() takes its type from the constructor's first parameter, so that
        // type must be registered.
        return SaveResidentStateUseCase(
            p1.get()
        )
    }
}
