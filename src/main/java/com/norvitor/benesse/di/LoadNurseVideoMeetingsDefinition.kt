/*
 * Builds a LoadNurseVideoMeetingsUseCase for Koin from the user preferences repository and the
 * nurses repository in the scope.
 */
package com.norvitor.benesse.di

import com.norvitor.benesse.domain.usecase.LoadNurseVideoMeetingsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoadNurseVideoMeetingsDefinition :
    Function2<Scope, DefinitionParameters, LoadNurseVideoMeetingsUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LoadNurseVideoMeetingsUseCase {
        // If either type has no definition in the Koin graph, resolution throws here when the use
        // case is first requested.
        return LoadNurseVideoMeetingsUseCase(
            userPreferencesRepository = p1.get(),
            nursesRepository = p1.get()
        )
    }

}
