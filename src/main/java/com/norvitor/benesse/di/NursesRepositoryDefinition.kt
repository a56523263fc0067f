/*
 * Provides NursesRepositoryImpl as the NursesRepository, combining two API services with the user
 * preferences repository taken from the Koin scope.
 */
package com.norvitor.benesse.di

import com.norvitor.benesse.domain.repositories.NursesRepository
import com.norvitor.benesse.services.repositories.NursesRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NursesRepositoryDefinition :
    Function2<Scope, DefinitionParameters, NursesRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): NursesRepository {
        // The user preferences repository resolved here is the same type the use case definitions
        // in this package also request.
        return NursesRepositoryImpl(
            apiService = p1.get(),
            supportApiService = p1.get(),
            userPreferencesRepository = p1.get()
        )
    }

}
