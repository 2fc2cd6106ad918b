package app.base.core.api

import com.google.gson.JsonObject
import com.lorsalia.app.network.GPMSPaymentResponse
import com.lorsalia.app.network.GPMSRazorpayResponse
import com.lorsalia.app.network.GPMSStripeStatus
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The app's server, at the base URL of ApiEndpoints; the payment calls take the payment server's
 * paths (as GPMSApiInterface names them) from the host root. getRazorpayPayment is Razorpay's own
 * API, called through RazorpayClient.
 */
interface ApiService {

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/api/sge/payment-request")
    fun sgxRazorPayment(@Body body: JsonObject): Call<GPMSPaymentResponse>

    /** Hands the payment server the order, payment id and signature that Razorpay's checkout gave. */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/api/sge/razorpay-payment")
    fun sgxPaymentRazorpay(@Body body: JsonObject): Call<ResponseBody>

    @GET("v1/payments/{paymentId}")
    fun getRazorpayPayment(
        @Header("Authorization") authorization: String,
        @Path("paymentId") paymentId: String,
    ): Call<GPMSRazorpayResponse>

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/callback/stripe/session/{status}/sge/{DEFAULT}/{sgd}/{sessionId}")
    fun sgxUpdatePayment(
        @Path("status") status: String,
        @Path("DEFAULT") default: String,
        @Path("sgd") sgd: String,
        @Path("sessionId") sessionId: String,
        @Body body: JsonObject,
    ): Call<GPMSStripeStatus>
}
