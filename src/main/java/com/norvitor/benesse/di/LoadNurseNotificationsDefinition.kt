/*
 * Koin definition giving LoadNurseNotificationsUseCase only the nurses repository from the scope.
 */
package com.norvitor.benesse.di

import com.norvitor.benesse.domain.usecase.LoadNurseNotificationsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoadNurseNotificationsDefinition : Function2<Scope, DefinitionParameters, LoadNurseNotificationsUseCase>{
    override fun invoke(p1: Scope, p2: DefinitionParameters): LoadNurseNotificationsUseCase {
        // Unlike the other nurse loading definitions here, no user preferences repository is
        // looked up.
        return LoadNurseNotificationsUseCase(
            nursesRepository = p1.get(),
        )
    }

}
