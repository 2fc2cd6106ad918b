/*
 * Declares the Retrofit calls for the payment backend: three POSTs that send a JsonObject body and
 * ask for JSON, and one GET that carries auth and signature headers. Each method only builds a
 * Call, which the caller must execute or enqueue. Each {name} placeholder is filled from the @Path
 * argument with that name. Because every path starts with "/", it resolves against the host root
 * of the base URL and not against any path the base URL holds.
 */
package com.lorsalia.app.service

import com.google.gson.JsonObject
import com.lorsalia.app.network.GPMSMonthlyPaymentResponse
import com.lorsalia.app.network.GPMSPaymentResponse
import com.lorsalia.app.network.GPMSRazorpayResponse
import com.lorsalia.app.network.GPMSStripeStatus

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface GPMSApiInterface {

    /**
     * Sends the body as given and parses the reply into GPMSPaymentResponse through the Retrofit
     * instance's converter.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/api/sge/payment-request")
    fun postRawJSON(@Body locationPost: JsonObject): Call<GPMSPaymentResponse>

    /**
     * Same endpoint as postRawJSON with the session id added as a last segment; Retrofit
     * URL-encodes the id before inserting it.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/api/sge/payment-request/{sessionid}")
    fun GetMontlyOrderID(
        @Path("sessionid") sessionid: String,
        @Body locationPost: JsonObject,
    ): Call<GPMSMonthlyPaymentResponse>

    /**
     * Placeholders are matched by name, not by argument order, so the default parameter fills the
     * {DEFAULT} segment.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/callback/stripe/session/{status}/sge/{DEFAULT}/{sgd}/{sessionId}")
    fun GetStripeStatus(
        @Path("status")    status: String,
        @Path("DEFAULT")   default: String,
        @Path("sgd")       sgd: String,
        @Path("sessionId") sessionId: String,
        @Body              locationPost: JsonObject,
    ): Call<GPMSStripeStatus>

    /**
     * No body is sent; token and signature travel only as headers, so callers must pass them
     * already formatted.
     */
    @GET("/api/razorpay/transaction/{productId}/{orderId}/{paymentId}")
    fun transactionDetails(
        @Header("Authorization") token: String,
        @Header("X-Razorpay-Signature") signSacred: String,
        @Path("productId") productId: String,
        @Path("orderId") orderId: String,
        @Path("paymentId") paymentId: String
    ): Call<GPMSRazorpayResponse>
}
