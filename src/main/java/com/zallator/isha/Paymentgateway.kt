/*
 * Runs one payment for a request that another screen stored in shared preferences under
 * "ssoresponce"/"sgxresponce", and writes the outcome back to the same preferences under
 * "Transcationrespocme" before closing. onCreate sets up the payment tabs and popup, then
 * createOrder posts the request to the backend and picks a path from the reply: Razorpay checkout
 * straight away for one-off INR payments, a monthly popup that later opens Razorpay for INR
 * monthly payments, or a Stripe checkout page in a WebView for every other currency. Razorpay
 * results come back through the PaymentResultWithDataListener callbacks, and Stripe results
 * through PaymentWebViewClient catching the success or cancel URL. Every path ends in
 * finishWithResult, which needs the order fields that createOrder fills in first.
 */
package com.zallator.isha

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zallator.isha.Analytics
import app.base.core.BackRedirectClickListener
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.lorsalia.app.network.GPMSRazorpayResponse as PaymentDetails
import com.lorsalia.app.network.GPMSStripeStatus as PaymentStatusResponse
import app.base.core.network.RazorpayClient
import com.lorsalia.app.network.GPMSPaymentResponse as Transactionreq
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorsalia.app.R
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import listeners.PaymentTabClickListener
import listeners.PopupButtonClickListener
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Doubles as the Razorpay result listener, so checkouts opened with this activity report success
 * or failure to onPaymentSuccess and onPaymentError below.
 */
class Paymentgateway : AppCompatActivity(), PaymentResultWithDataListener {
    /**
     * These fields are set by createOrder and by the order reply, and later read by the checkout,
     * the result runnable and finishWithError, so they stay null until the order call has run.
     */
    private var requestId: String? = null
    private var amount: String? = null
    private var currency: String? = null
    private var country : String? = null
    private var paymentType : String? = null
    private var stripeWebView: WebView? = null
    private var checkoutId: String? = null
    private var txnId: String? = null
    private var subId: String? = null
    private var firstName : String? = null
    private var email : String? = null
    private var mobilePhone : String? = null
    /**
     * Public and "NetBanking" by default; it is sent as the Razorpay "method" for monthly
     * checkouts, mapped to an analytics mode, and checked when adding a five-day wait period on
     * success.
     */
    var paymentMode : String? = "NetBanking"
    private var paymentTxnId : String? = null
    private var monthlyLayout : RelativeLayout? = null
    // The monthly order, kept for the checkout that the popup buttons open.
    private var orderId : String? = null
    private var customerId : String? = null
    /**
     * Takes the stored request JSON, changes it into the order body, and sends it; any parse
     * error, including the "nulled" default when nothing was stored, is caught here and leaves the
     * screen without starting a payment.
     */
    private fun createOrder(responceORdb:String) {
        try {

            val bodyJSon : JSONObject = JSONObject(responceORdb)
            // mobilePhone arrives as an object and is flattened into one string, e.g. countryCode
            // "1" and number "5550100" become "1-5550100", which replaces the object in the body
            // and is later used as the checkout contact.
            val JOBJ : JSONObject = bodyJSon.getJSONObject("mobilePhone")
            var innerJOBJ : JSONObject = JSONObject(JOBJ.toString())
            mobilePhone = innerJOBJ.get("countryCode").toString() +"-"+ innerJOBJ.get("number")
            email = bodyJSon.get("email").toString()
            val parser = JsonParser()
            bodyJSon.remove("mobilePhone")
            bodyJSon.put("mobilePhone",mobilePhone)
            // A fixed callback marker, so the backend treats this as an in-app payment.
            bodyJSon.put("callbackUrl","native-payment")
            amount = bodyJSon.get("amount").toString()
            currency = bodyJSon.get("currency").toString()
            paymentType = bodyJSon.get("type").toString()
            country = bodyJSon.get("country").toString()
            requestId = bodyJSon.get("requestId").toString()
            firstName = bodyJSon.get("firstName").toString()
            // The amount is kept as a string for later use but sent as a number, e.g. "500" goes
            // out as 500.0.
            bodyJSon.remove("amount")
            bodyJSon.put("amount",amount?.toFloat())
            val body = parser.parse(bodyJSon.toString()) as JsonObject
            val getObject : Call<Transactionreq> = BaseApi.getClient().create(ApiService::class.java).sgxRazorPayment(body)
            getObject.enqueue(object : Callback<Transactionreq> {
                override fun onFailure(call: Call<Transactionreq>, t: Throwable) {
                    finishWithError(requestId.toString(), "INTERNAL_ERROR", t.message.toString())
                }
                override fun onResponse(call: Call<Transactionreq>, response: Response<Transactionreq>) {
                    if (response.isSuccessful) {
                        if(response.body()?.error == false){
                            txnId = response.body()?.transactionId.toString()
                            subId = response.body()?.subscriptionId.toString()
                            // The Razorpay amount is built with toInt, so the stored amount must
                            // be a whole-number string here and in openMonthlyCheckout.
                            if(currency == "INR" && paymentType.toString().uppercase() != "MONTHLY"){
                                openCheckOutRazorpay(
                                    this@Paymentgateway,
                                    bodyJSon.get("firstName").toString(),
                                    amount.toString().toInt(),
                                    response.body()?.orderId.toString(),
                                    currency.toString(),
                                    "",
                                    paymentType.toString().uppercase(),
                                    response.body()?.customerId.toString()
                                )
                            }else if(currency == "INR" && paymentType.toString().uppercase() == "MONTHLY") {
                                // The monthly path does not open checkout yet; it keeps the order
                                // and customer ids, logs analytics (which needs amount and
                                // currency to be non-null), and shows the monthly layout, from
                                // which openMonthlyCheckout starts the payment.
                                orderId = response.body()?.orderId.toString()
                                customerId = response.body()?.customerId.toString()
                                paymentOptionsTabClickEventLog(this@Paymentgateway, "netbanking")
                                paymentOptionsMonthlyData(this@Paymentgateway)
                                monthlyLayout?.visibility = View.VISIBLE
                            }else {
                                // Any currency other than INR goes to Stripe: the reply's
                                // sessionId becomes checkoutId, which PaymentWebViewClient later
                                // looks for in the redirect URLs.
                                stripeWebView = findViewById(R.id.stripewebview)
                                stripeWebView?.visibility = View.VISIBLE
                                stripeWebView?.webViewClient = WebViewClient()
                                var webSettings: WebSettings? = stripeWebView?.settings
                                webSettings!!.javaScriptEnabled = true
                                webSettings!!.builtInZoomControls = true
                                webSettings!!.displayZoomControls = false
                                checkoutId = response.body()?.sessionId.toString()
                                stripeWebView?.loadUrl("https://checkout.example/stripe-checkout/"+currency.toString().lowercase()+"/"+checkoutId)
                                stripeWebView?.webViewClient = PaymentWebViewClient()
                                WebView.setWebContentsDebuggingEnabled(true)
                            }
                        }
                        else {
                            // The backend reported an error, so its errParams are passed on as the
                            // result data.
                            finishWithResult("ERROR",  Gson().toJson(response.body()?.errParams))
                        }
                    }
                    else {
                        // A non-2xx reply is reported with the same INTERNAL_ERROR code as a
                        // network failure.
                        finishWithError(requestId.toString(), "INTERNAL_ERROR", "Internal Server Error.")
                    }
                }
            })
        } catch (ex: Exception) {
            ex.message
        }
    }

    /**
     * Logs the payment option page view; it is called each time a checkout opens and on every URL
     * the Stripe WebView is about to load.
     */
    private fun sendPaymentOptionPageview(){
        var mobjPageTitle: JSONObject = JSONObject()
        mobjPageTitle.put("Title", "sgx_payment_option")
        var _mstrPageTitle = mobjPageTitle.toString()
        Analytics.logEvent("sgx_payment_option_pageview", _mstrPageTitle)
    }

    /**
     * Wraps status and data into one JSON object, saves it for the calling screen and closes this
     * one; data must be JSON object text, because it is parsed again and nested rather than stored
     * as a string.
     */
    private fun finishWithResult(status: String, data: String) {
        val json : JSONObject = JSONObject()
        json.put("status",status)
        json.put("data",JSONObject(data))
        val prefs = getSharedPreferences("ssoresponce", MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putString("Transcationrespocme", json.toString())
        editor.apply()
        // Back navigation is how this screen closes, so the result has to be written before this
        // call.
        onBackPressed()
        overridePendingTransition(android.R.anim.fade_in,
            android.R.anim.fade_out)
    }
    /**
     * Builds an ERROR result from the current order fields, so fields not yet filled in by
     * createOrder or the order reply are left out of the JSON.
     */
    private fun finishWithError(requestId: String, code: String, message: String) {
        var finalS = JSONObject()
        finalS.put("requestId",requestId)
        finalS.put("transactionId",txnId)
        finalS.put("amount",amount)
        finalS.put("currency",currency)
        finalS.put("status","ERROR")
        finalS.put("country",country)
        finalS.put("type",paymentType)
        finalS.put("errCode",code)
        finalS.put("errMsg",message)
        finalS.put("waitPeriod","")
        finishWithResult("ERROR", finalS.toString())
    }

    /**
     * Any Razorpay failure, whatever its errorCode, is reported as a user cancellation.
     */
    override fun onPaymentError(errorCode: Int, response: String?, paymentData: PaymentData?) {
        (Toast.makeText(this,"payment failed", Toast.LENGTH_LONG)).show()
        finishWithError(requestId.toString(), "ERR_USER_CANCELLED", "Payment Cancelled by user")
    }
    /**
     * Processing runs 200 ms later on the main looper through PaymentSuccessRunnable.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        var handler : android.os.Handler? = android.os.Handler(Looper.getMainLooper())
        handler!!.postDelayed(PaymentSuccessRunnable(this,paymentData), 200)
    }

    /**
     * Confirms a Razorpay payment in two calls: it sends orderId, paymentId and signature to the
     * backend, and only on HTTP 200 fetches the payment from Razorpay to read its status and notes
     * before saving the result.
     */
    private inner class PaymentSuccessRunnable(private val paymentgateway: Paymentgateway, private val data: PaymentData?) : Runnable {
        override fun run() {
            (Toast.makeText(paymentgateway,"payment success", Toast.LENGTH_LONG)).show()
            if(data != null){
                val gson = GsonBuilder().setLenient().create()
                // The Razorpay Retrofit instance is built once with lenient Gson and kept in
                // RazorpayClient, so later payments reuse it.
                if (RazorpayClient.retrofit == null) {
                    RazorpayClient.retrofit = Retrofit.Builder()
                        .baseUrl("https://api.razorpay.com/")
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(RazorpayClient.httpClientBuilder.build())
                        .build()
                }
                val retrofit = RazorpayClient.retrofit!!.create(ApiService::class.java)
                val body = JSONObject()
                if(data.paymentId == "")
                    finishWithError(requestId.toString(), "ERR_FAILED", "Payment Failed!")
                // The wait period is added to the body first, so it ends up in the final result
                // next to the fields filled in after the Razorpay lookup.
                if(paymentMode == "NetBanking" && paymentType.toString().uppercase() == "MONTHLY" ){
                    body.put("waitPeriod", "5d")
                }
                val requestJson = JSONObject()
                val parser = JsonParser()
                requestJson.put("orderId", data.orderId.toString())
                requestJson.put("paymentId", data.paymentId.toString())
                requestJson.put("signature", data.signature.toString())
                val requestBody = parser.parse(requestJson.toString()) as JsonObject
                BaseApi.getClient().create(ApiService::class.java).sgxPaymentRazorpay(requestBody).enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        finishWithError(requestId.toString(), "ERR_FAILED", t.message.toString())
                    }

                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        // Only an exact 200 counts as verified; any other code, including other
                        // 2xx codes, ends as ERR_FAILED.
                        if(response.code() == 200){
                            val paymentId = data.paymentId.toString()
                            // Encoded authorization header for the Razorpay API
                            val authBytes = Base64.decode("QmFzaWMgY25wd1gyeHBkbVZmVVdGbldYWXlOSFZTVld0U2MzVTZiVkpTWVhOaFRVczNhVkJQVkVKaFRVcElOMlpRVmxoNg==", Base64.DEFAULT)
                            retrofit.getRazorpayPayment(String(authBytes, Charsets.UTF_8), paymentId).enqueue(object : Callback<PaymentDetails> {
                                override fun onFailure(call: Call<PaymentDetails>, t: Throwable) {
                                    finishWithError(requestId.toString(), "ERR_FAILED", t.message.toString())
                                }

                                override fun onResponse(
                                    call: Call<PaymentDetails>,
                                    response: Response<PaymentDetails>
                                ) {
                                    response.body()?.status.toString()
                                    // notes holds the productID, subID and txnID that
                                    // openCheckOutRazorpay attached to the order, so the
                                    // transaction id comes back from Razorpay rather than from
                                    // local state.
                                    val getResponse = JSONObject(response.body()?.notes.toString())
                                    getResponse.getString("subID").toString()
                                    paymentTxnId = getResponse.getString("txnID").toString()
                                    val pruductId = getResponse.getString("productID").toString()
                                    // Both checks must hold: status "captured" with amount "500"
                                    // gives COMPLETED, while "captured" with "100" or any other
                                    // status gives INPROGRESS.
                                    val status = if(response.body()?.status == "captured" && amount!!.toInt() > 100)  "COMPLETED" else  "INPROGRESS"
                                    body.put("requestId",requestId.toString())
                                    body.put("transactionId",paymentTxnId)
                                    body.put("amount",amount)
                                    body.put("currency",currency)
                                    body.put("status",status)
                                    body.put("country",country)
                                    body.put("type",paymentType)
                                    finishWithResult(status, body.toString())
                                }
                            })

                        }else{
                            finishWithError(requestId.toString(), "ERR_FAILED", "Payment Failed!")
                        }
                    }
                })
            }
        }
    }
    /**
     * Watches the Stripe checkout page and takes over navigation only when it reaches a cancel or
     * success URL for the current checkoutId.
     */
    private inner class PaymentWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val body = JSONObject()
            body.put("nativecheck","yes")
            val parser = JsonParser()
            val bodyJson = parser.parse(body.toString()) as JsonObject
            sendPaymentOptionPageview()
            // Splitting a URL with a scheme gives "https:", "", the host, then the path segments,
            // so indexes 6, 8 and 9 are the fourth, sixth and seventh path segments; a matching
            // URL needs at least ten parts.
            val urlString: List<String> = url.split("/")
            // Read as (cancel and checkoutId) or (success and checkoutId), so a URL with success
            // or cancel but a different checkout id is loaded as usual.
            if (url.contains("cancel") && url.contains(checkoutId.toString()) || url.contains("success") && url.contains(checkoutId.toString())) {
                BaseApi.getClient().create(ApiService::class.java).sgxUpdatePayment(urlString[6], urlString[8],
                    urlString[9], checkoutId!!, bodyJson).enqueue(object : Callback<PaymentStatusResponse> {
                    override fun onFailure(call: Call<PaymentStatusResponse>, t: Throwable) {
                        finishWithError(requestId.toString(), "ERR_FAILED", t.message.toString())
                    }
                    override fun onResponse(
                        call: Call<PaymentStatusResponse>,
                        response: Response<PaymentStatusResponse>
                    ) {
                        // A COMPLETED reply is stored whole, while any other status stores only
                        // its data part.
                        if (response.body()?.status == "COMPLETED") {
                            finishWithResult(response.body()?.status.toString(), Gson().toJson(response.body()))
                        } else {
                            finishWithResult(response.body()?.status.toString(), Gson().toJson(response.body()?.data))
                        }
                    }

                })
                // Returning true keeps the WebView from loading the redirect, since the result is
                // handled by the update call.
                return true
            }else{
                return false
            }
        }
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The title bar feature is requested before setContentView, as the platform requires,
            // and a missing action bar is ignored.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        try{
            val actionBar = supportActionBar!!
            actionBar.hide()
        }
        catch (ex: NullPointerException)
        {

        }
        setContentView(R.layout.activity_paymentgateway)
        Checkout.preload(applicationContext)
        val preferences = applicationContext.getSharedPreferences("ssoresponce", MODE_PRIVATE)
        // "nulled" is the fallback when no request was stored, and it fails JSON parsing in
        // createOrder.
        val value = preferences.getString("sgxresponce", "nulled").toString()
        try {
            val pmntheadername = findViewById<TextView>(R.id.txtpopupheader)
            val pmntbodymessage = findViewById<TextView>(R.id.popupmessage)
            pmntbodymessage.text = "For Net Banking/UPI transactions,\n payment authorization could take up\nto 5 working days. The first payment \n will be processed immediately after \nauthorization is complete.\n\nYou may be charged ₹ 1 or ₹  2 for \n verification during the process. Once \nverified, these charges will be \nreversed."
            monthlyLayout = findViewById<RelativeLayout>(R.id.rlmontlyview)
            monthlyLayout?.visibility = View.GONE
            val pmntttabNet = findViewById<TextView>(R.id.txtnetbanking)
            pmntttabNet.setBackgroundColor(Color.parseColor("#2f2c29"))
            pmntttabNet.setTextColor(Color.parseColor("#ffffff"))
            val pmntttabCard = findViewById<TextView>(R.id.txtcdtordbt)
            pmntttabCard.setBackgroundColor(Color.parseColor("#121212"))
            pmntttabCard.setTextColor(Color.parseColor("#ffbd31"))
            val pmntttabUpi = findViewById<TextView>(R.id.txtupi)
            pmntttabUpi.setBackgroundColor(Color.parseColor("#121212"))
            pmntttabUpi.setTextColor(Color.parseColor("#ffbd31"))
            val popview = findViewById<ScrollView>(R.id.llpopup)
            val backButton = findViewById<TextView>(R.id.txBackRedirect)

            backButton.setOnClickListener(BackRedirectClickListener(this))

            // The three tabs use listener indexes 0, 1 and 2, and net banking begins highlighted.
            pmntttabNet.setOnClickListener(PaymentTabClickListener(0,this, pmntttabNet, pmntttabUpi, pmntheadername, pmntbodymessage))
            pmntttabCard.setOnClickListener(PaymentTabClickListener(1,this, pmntttabNet, pmntttabCard, pmntheadername, pmntbodymessage))
            pmntttabUpi.setOnClickListener(PaymentTabClickListener(2,this, pmntttabNet, pmntttabUpi, pmntheadername, pmntbodymessage))

            val btnproceed = findViewById<Button>(R.id.btnproceed)
            btnproceed.setOnClickListener(PopupButtonClickListener(0, this,popview))

            val btnchange = findViewById<Button>(R.id.btnchange)
            btnchange.setOnClickListener(PopupButtonClickListener(1, this, popview))

            val btncontinue = findViewById<Button>(R.id.btncontine)
            btncontinue.setOnClickListener(PopupButtonClickListener(2, this, popview))

            // The order is created only after every view and listener is in place, because the
            // reply can show monthlyLayout or the Stripe WebView.
            createOrder(value)

        }
        catch (ex: Exception) {

            ex.message
        }
    }

    /** Opens the Razorpay checkout of the monthly order, by the chosen paymentMode. */
    fun openMonthlyCheckout() = openCheckOutRazorpay(this, firstName.toString(), amount.toString().toInt(),
        orderId.toString(), currency.toString(), "", "MONTHLY", customerId.toString())

    /**
     * Back is handled here: on the Stripe path it walks back through WebView history first, and
     * otherwise it ends the payment as cancelled; returning true stops the default back action.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent) :  Boolean{
        if ((event.action == KeyEvent.ACTION_DOWN) &&
            (keyCode == KeyEvent.KEYCODE_BACK))
        {

            // INR payments use Razorpay, whose checkout has no WebView history, so back always
            // cancels.
            if(currency != "INR"){
                if(stripeWebView != null && stripeWebView!!.canGoBack()){
                    stripeWebView!!.goBack()
                }else{
                    finishWithError(requestId.toString(), "ERR_USER_CANCELLED", "Payment Cancelled by user")
                }
            }else{
                finishWithError(requestId.toString(), "ERR_USER_CANCELLED", "Payment Cancelled by user")
            }
            return true
        }
        return super.onKeyDown(keyCode,event)
    }

    companion object
    {
        // The obj parameter is not used; the button name is logged as JSON under button_name.
        @JvmStatic
        fun netBankingPopupClickEventLog(obj: Paymentgateway, str: String) {
            var mobjPageTitle: JSONObject = JSONObject()
            mobjPageTitle.put("button_name", str)
            var _mstrPageTitle = mobjPageTitle.toString()
            Analytics.logEvent("sgx_netbanking_popup_clicks", _mstrPageTitle)
        }

        @JvmStatic
        fun paymentOptionsTabClickEventLog(obj: Paymentgateway, str: String) {
            var mobjPageTitle: JSONObject = JSONObject()
            mobjPageTitle.put("button_name", str)
            var _mstrPageTitle = mobjPageTitle.toString()
            Analytics.logEvent("sgx_payment_option_clicks", _mstrPageTitle)
        }

        // Sends a charged event for the monthly product; payment modes other than "NetBanking" and
        // "Card" leave payment_mode unset.
        @JvmStatic
        fun paymentOptionsMonthlyData(obj: Paymentgateway) {
            val properties = HashMap<String, Any>()
            when(obj.paymentMode){
                "NetBanking" -> properties["payment_mode"] = "netbanking"
                "Card" -> properties["payment_mode"] = "credit/debit"
            }
            // Needs amount and currency to be filled in by createOrder first.
            properties["Amount"] = obj.amount!!
            val product = HashMap<String, Any>().apply {
                put("product_name", "sgx_monthly")
                put("currency", obj.currency!!)
            }
            val products = ArrayList<HashMap<String, Any>>()
            products.add(product)
            SadhguruApplication.getInstance().getCleverTapAPI().pushChargedEvent(properties, products)
        }

        // Builds Razorpay checkout options and opens checkout on the activity, which then gets the
        // result callbacks; for MONTHLY the last argument is what goes in as customer_id, and any
        // exception thrown while building or opening is swallowed.
        @JvmStatic
        fun openCheckOutRazorpay(activity: Paymentgateway,name:String, amount:Int, oderId:String, geo : String, customerId: String,paymentType:String,paymentInterval:String) {
            try
            {
                // These notes carry the backend's subID and txnID with the order, and
                // PaymentSuccessRunnable reads them back from Razorpay.
                val options = JSONObject()
                options.put("productID", "SGE")
                options.put("subID", activity.subId)
                options.put("txnID", activity.txnId)
                val co = Checkout()
                co.setKeyID("YOUR_RAZORPAY_KEY_ID")
                co.setImage(R.drawable.ic_launcher)
                val obj = JSONObject()
                obj.put("name", name)
                obj.put("amount", amount)
                obj.put("order_id",oderId)
                obj.put("currency", geo)
                // Keys with dots such as "theme.color" and "prefill.email" are added as flat key
                // names, not as nested objects.
                obj.put("theme.hide_topbar", true)
                obj.put("timeout", 600)
                obj.put("theme.color", "#3a74e9")
                obj.put("theme.backdrop_color", "#3a74e9")
                // put returns obj itself, so the prefill values go into obj next to notes, and
                // notes is set to the same object twice.
                obj.put("notes", options).put("prefill.email", activity.email)
                obj.put("notes", options).put("prefill.contact", activity.mobilePhone)

                // Monthly checkouts also send the customer id, recurring and the chosen
                // paymentMode as method, while one-off checkouts leave out all three.
                if(paymentType == "MONTHLY"){
                    obj.put("customer_id", paymentInterval)
                    obj.put("recurring", true)
                    obj.put("method", activity.paymentMode)
                    activity.sendPaymentOptionPageview()
                    co.open(activity, obj)
                }else {
                    activity.sendPaymentOptionPageview()
                    co.open(activity,obj)
                }

            }
            catch (e: Exception){

            }
        }

    }
}
