/*
 * Hands the caller's JSON parameters unchanged to the nurse service and returns the single
 * TangoOrder it loads.
 */
package com.norvitor.benesse.domain.usecase

import com.norvitor.benesse.domain.entities.TangoOrder
import com.norvitor.benesse.domain.service.NurseService
import org.json.JSONObject

class LoadTangoOrdersUseCase(
    private val nurseService: NurseService
) {
    suspend operator fun invoke(param: JSONObject): TangoOrder {
        return nurseService.loadTangoOrders(param)
    }
}
