/*
 * Supplies Koin with a ChangeNursePasswordUseCase built around the scope's nurse service alone.
 */
package com.norvitor.benesse.di

import com.norvitor.benesse.domain.usecase.ChangeNursePasswordUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangeNursePasswordDefinition :
    Function2<Scope, DefinitionParameters, ChangeNursePasswordUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ChangeNursePasswordUseCase {
        // The nurse service type is inferred from the named parameter, so p1.get() needs no
        // explicit type argument.
        return ChangeNursePasswordUseCase(
            nurseService = p1.get(),
        )
    }

}
