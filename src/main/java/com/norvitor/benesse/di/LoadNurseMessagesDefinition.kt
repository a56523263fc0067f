/*
 * Assembles a LoadNurseMessagesUseCase for Koin from the user preferences repository and the
 * nurses repository.
 */
package com.norvitor.benesse.di

import com.norvitor.benesse.domain.usecase.LoadNurseMessagesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoadNurseMessagesDefinition : Function2<Scope, DefinitionParameters, LoadNurseMessagesUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LoadNurseMessagesUseCase {
        // Koin calls invoke whenever it must create this use case, resolving both dependencies at
        // that moment.
        return LoadNurseMessagesUseCase(
            userPreferencesRepository = p1.get(),
            nursesRepository = p1.get()
        )
    }

}
