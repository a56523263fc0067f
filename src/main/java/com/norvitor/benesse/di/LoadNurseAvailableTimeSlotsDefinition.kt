/*
 * Builds a LoadNurseAvailableTimeSlotsUseCase from the user preferences repository and nurse
 * service held in the Koin scope.
 */
package com.norvitor.benesse.di

import com.norvitor.benesse.domain.usecase.LoadNurseAvailableTimeSlotsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoadNurseAvailableTimeSlotsDefinition : Function2<Scope, DefinitionParameters, LoadNurseAvailableTimeSlotsUseCase>{
    override fun invoke(p1: Scope, p2: DefinitionParameters): LoadNurseAvailableTimeSlotsUseCase {
        // Named arguments tie each lookup to its parameter, whatever order the constructor
        // declares them in.
        return LoadNurseAvailableTimeSlotsUseCase(
            userPreferencesRepository = p1.get(),
            nurseService = p1.get()
        )
    }

}
