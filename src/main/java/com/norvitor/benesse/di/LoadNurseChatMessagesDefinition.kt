/*
 * Koin definition creating a LoadNurseChatMessagesUseCase from the user preferences repository and
 * the nurses repository, not the nurse service.
 */
package com.norvitor.benesse.di

import com.norvitor.benesse.domain.usecase.LoadNurseChatMessagesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoadNurseChatMessagesDefinition :
    Function2<Scope, DefinitionParameters, LoadNurseChatMessagesUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LoadNurseChatMessagesUseCase {
        // Both instances come from p1, so how long they live follows however Koin registered them.
        return LoadNurseChatMessagesUseCase(
            userPreferencesRepository = p1.get(),
            nursesRepository = p1.get()
        )
    }

}
