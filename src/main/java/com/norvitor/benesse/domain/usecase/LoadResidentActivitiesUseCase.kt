/*
 * Loads the well-being activity records of one resident by forwarding the given resident id to the
 * family member service, without any preference lookups.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.service.FamilyMemberService
import com.norvitor.benesse.model.WellBeingModel

class LoadResidentActivitiesUseCase(
    private val familyMemberService: FamilyMemberService
) {
    suspend operator fun invoke(residentId: String): List<WellBeingModel> = familyMemberService.loadResidentActivities(
        residentId
    )
}
