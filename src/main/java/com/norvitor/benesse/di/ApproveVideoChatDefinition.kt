/*
 * Koin definition that assembles an ApproveVideoChatUseCase from the nurse service and user
 * preferences repository found in the scope.
 */
package com.norvitor.benesse.di

import com.norvitor.benesse.domain.usecase.ApproveVideoChatUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApproveVideoChatDefinition :
    Function2<Scope, DefinitionParameters, ApproveVideoChatUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ApproveVideoChatUseCase {
        // Koin resolution fails at this call if either dependency type has no definition.
        return ApproveVideoChatUseCase(
            nurseService = p1.get(),
            userPreferencesRepository = p1.get()
        )
    }

}
