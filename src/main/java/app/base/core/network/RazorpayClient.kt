/*
 * Holds a Retrofit slot, null until set, and a shared OkHttp builder.
 */
package app.base.core.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** Retrofit for Razorpay's own API, built by its first user. */
object RazorpayClient {
    var retrofit: Retrofit? = null
    val httpClientBuilder = OkHttpClient.Builder()
}
