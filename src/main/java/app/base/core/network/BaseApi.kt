/*
 * Hands out one cached Retrofit while ApiEndpoints' base URL stays the same, and rebuilds it when
 * the URL text changes.
 */
package app.base.core.network

import app.common.core.api.ApiEndpoints
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit for the app's server, built again whenever the base URL has changed. */
object BaseApi {
    private var retrofit: Retrofit? = null

    fun getClient(): Retrofit {
        val baseUrl = ApiEndpoints.getBaseUrl()
        retrofit?.let { if (it.baseUrl().toString() == baseUrl) return it }
        // Replies and bodies convert with Gson, and the new instance replaces the cache.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also { retrofit = it }
    }
}
