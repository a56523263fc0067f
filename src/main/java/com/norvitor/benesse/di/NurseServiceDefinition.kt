/*
 * Binds the NurseService abstraction to NurseServiceImpl, wiring in three API services resolved
 * from the Koin scope.
 */
package com.norvitor.benesse.di

import com.norvitor.benesse.domain.service.NurseService
import com.norvitor.benesse.services.service.NurseServiceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NurseServiceDefinition : Function2<Scope, DefinitionParameters, NurseService> {
    /**
     * The declared return type makes this definition typed as NurseService, so callers depend on
     * the interface rather than the implementation.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): NurseService {
        return NurseServiceImpl(
            apiService = p1.get(),
            tangoApiService = p1.get(),
            supportApiService = p1.get(),
        )
    }

}
