/*
 * Declares one call that posts a caller-built body to an orders path. It returns a Deferred
 * Response whose body decodes into Orders.
 */
package com.norvitor.benesse.services.api

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TangoApiService {
    @POST("/raas/v2/orders")
    fun loadOrders(@Body body: RequestBody): Deferred<Response<Orders>>
}
