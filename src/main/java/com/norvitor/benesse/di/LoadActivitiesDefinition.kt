/*
 * Koin definition producing a LoadActivitiesUseCase with one dependency taken from the scope.
 */
package com.norvitor.benesse.di

import com.norvitor.benesse.domain.usecase.LoadActivitiesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoadActivitiesDefinition :
    Function2<Scope, DefinitionParameters, LoadActivitiesUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LoadActivitiesUseCase {
        // The argument is passed by position, so p1.get() resolves whatever type the constructor's
        // first parameter declares.
        return LoadActivitiesUseCase(
            p1.get()
        )
    }

}
