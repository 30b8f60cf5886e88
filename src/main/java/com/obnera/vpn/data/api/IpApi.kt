/*
 * Retrofit interface for one JSON call. Its relative path json is resolved against the base URL
 * that RetrofitModule supplies.
 */
package com.obnera.vpn.data.api

import com.google.gson.annotations.SerializedName
import retrofit2.http.GET

/** The public-IP service: the address it sees the caller at. */
interface IpApi {
    @GET("json")
    suspend fun getIp(): IpResponse
}

data class IpResponse(
    @SerializedName("query")
    val ip: String?,
    // Left out by the service when it does not know it.
    val country: String?
)
