/*
 * Builds a CreatedEventNurseUseCase from the scope's user preferences repository and nurse
 * service.
 */
package com.norvitor.benesse.di

import com.norvitor.benesse.domain.usecase.CreatedEventNurseUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Implementing Function2 over Scope and DefinitionParameters gives this object the shape of a Koin
 * definition lambda.
 */
internal object CreatedEventNurseDefinition :
    Function2<Scope, DefinitionParameters, CreatedEventNurseUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CreatedEventNurseUseCase {
        return CreatedEventNurseUseCase(
            userPreferencesRepository = p1.get(),
            nurseService = p1.get()
        )
    }

}
