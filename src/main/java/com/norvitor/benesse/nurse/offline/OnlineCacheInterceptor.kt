package com.norvitor.benesse.nurse.offline

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor: GET answers are stored in the cache (stale at once, so online requests
 * still reach the server).
 */
object OnlineCacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (chain.request().method != "GET") return response
        return response.newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=0")
            .build()
    }
}
