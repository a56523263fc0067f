/*
 * Charges a card by sending the charge fields through ApiService and reports whether the returned
 * status is "succeeded". The fields go into one JSON object, which is wrapped in a one-element
 * array under the "resource" key. That object is then posted as an application/json body.
 */
package com.norvitor.benesse.services.service

import com.norvitor.benesse.domain.service.PaymentService
import com.norvitor.benesse.services.api.ApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class PaymentServiceImpl(private val apiService: ApiService) :
    PaymentService {

    override suspend fun chargePayment(
        appUserId: String,
        email: String,
        description: String,
        amount: String,
        cardId: String,
        selectedResidents: String,
        facilityId: String
    ): Boolean {
        val params = JSONObject()
        val array = JSONArray()
        val resource = JSONObject()
        resource.put("appuserid", appUserId)
        resource.put("email", email)
        resource.put("description", description)
        // The apiversion value is fixed here for every charge rather than taken from the caller.
        resource.put("apiversion", "2015-10-12")
        resource.put("amount", amount)
        resource.put("source", cardId)
        resource.put("selected_residents", selectedResidents)
        resource.put("facility_id", facilityId)
        // The server expects a list under "resource", so the single charge object is placed inside
        // an array rather than sent directly.
        array.put(resource)
        params.put("resource", array)
        val body: RequestBody = params.toString().toRequestBody("application/json".toMediaType())
        val result = apiService.chargePayment(body).await()
        // Any status other than exactly "succeeded" returns false.
        return result.status == "succeeded"
    }
}
