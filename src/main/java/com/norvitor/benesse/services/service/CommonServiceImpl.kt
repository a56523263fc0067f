/*
 * Logs a user out by sending the support API a body with "-" as the mobile token, the device type
 * and the current time as the last login. Success means the server answered with status 200.
 */
package com.norvitor.benesse.services.service

import com.norvitor.benesse.domain.service.CommonService
import com.norvitor.benesse.services.api.SupportApiService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class CommonServiceImpl(
    private val supportApiService: SupportApiService
) : CommonService {

    override suspend fun logout(appUserId: String): Boolean {
        val resourceData = JSONObject()
        JSONObject().also {
            val jsonArray = JSONArray()
            val calendar = Calendar.getInstance()
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // The timestamp uses the same 19-character yyyy-MM-dd HH:mm:ss layout as addUserToken
            // in AuthServiceImpl, in the device's default time zone.
            val createdAt = simpleDateFormat.format(calendar.time)

            resourceData.put("mobile_token", "-")
            resourceData.put("app_device_type", "Android")
            resourceData.put("app_last_login", createdAt)
            jsonArray.put(resourceData)
            it.put("resource", jsonArray)
            it.put("filter", "id=${appUserId}")
        }
        // Only the resource entry is sent as the request body
        val requestBody = resourceData.toString().toRequestBody("application/json".toMediaType())
        val response = supportApiService.logout(requestBody)
        // Only status 200 counts as success; any other code, including other 2xx codes such as
        // 204, returns false.
        return response.code() == 200
    }
}
