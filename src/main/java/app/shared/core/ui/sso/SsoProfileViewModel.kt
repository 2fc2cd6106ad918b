/*
 * Loads and changes the signed-in user's subscription through the server and keeps one copy in the
 * local database. Each outcome goes to its own LiveData field, which the screen watches. Both
 * suspend functions first read the bearer token from private preferences, and report logged-out
 * when it is missing. loadProfile may refresh the stored row, then always decides the screen state
 * from what the database returns; subscribe stores the server's answer only when its status counts
 * as subscribed. All LiveData writes use setValue, so both functions must run on the main thread,
 * for example in uiScope.
 */
package app.shared.core.ui.sso

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.google.gson.JsonObject
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.SESubscription
import com.zallator.isha.ui.sso.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The signed-in user's Sadhguru Exclusive subscription: fetched from the server with the sign-in
 * token, kept in the SESubscription table and shown from there.
 */
class SsoProfileViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Exposes viewModelScope, which runs on the main thread and is cancelled when the view model
     * is cleared, so the screen can launch loadProfile and subscribe in it.
     */
    val uiScope = viewModelScope

    /**
     * The stored subscription, set only when its status is active or trial.
     */
    val success = MutableLiveData<SESubscription>()
    /**
     * Set to true when no token is stored or the server answers 401.
     */
    val loggedout = MutableLiveData<Boolean>()
    /**
     * The exception's message, or the response's status message when the body is null; the value
     * may be null.
     */
    val apiFailure = MutableLiveData<String?>()
    /**
     * The stored message when there is no error code and the status is neither active nor trial.
     */
    val entitlementFailure = MutableLiveData<String?>()
    /**
     * Set only by subscribe: the payment's error_reason, or else the answer's message.
     */
    val subscriptionFailure = MutableLiveData<String?>()
    /**
     * Set only by subscribe: the renewal date of an answer whose status is active or trial.
     */
    val subscriptionSuccess = MutableLiveData<String?>()
    /**
     * The stored message when the row carries a non-empty error code; this check wins over the
     * status.
     */
    val errorMsg = MutableLiveData<String?>()

    private val preferences = application.getSharedPreferences("sso_preferences", Context.MODE_PRIVATE)
    private val dao = DatabaseProvider.getDatabase(application).subscriptionDao
    /**
     * A getter, so each access builds a new service from BaseApi's client instead of keeping one.
     */
    private val api get() = BaseApi.getClient().create(ApiService::class.java)

    /** Shows the stored subscription, after fetching it anew when [fromServer]. */
    suspend fun loadProfile(fromServer: Boolean) {
        // The elvis branch returns the Unit from setValue, so the function ends right after
        // flagging logged-out.
        val token = preferences.getString(Constants.BEARER_TOKEN, null) ?: return loggedout.setValue(true)
        if (fromServer) {
            val response = try {
                // The call runs on the IO dispatcher, and the result comes back to the caller's
                // thread for the LiveData writes.
                withContext(Dispatchers.IO) { api.getSgExSubscription("Bearer $token") }
            } catch (e: Exception) {
                return apiFailure.setValue(e.message)
            }
            // A 401 is handled like a missing token; other error codes fall through to the body
            // check.
            if (response.code() == 401) return loggedout.setValue(true)
            // An error response has a null body, so its status message is reported; otherwise the
            // body is written with dao.insert before the read below.
            val subscription = response.body() ?: return apiFailure.setValue(response.message())
            withContext(Dispatchers.IO) { dao.insert(subscription) }
        }
        // Read back even after a fetch, so the screen always reflects what is stored; when nothing
        // is stored, no LiveData is set.
        val subscription = withContext(Dispatchers.IO) { dao.getSubscription() } ?: return
        // Example: an errorCode of "E1" with status "active" still goes to errorMsg, because the
        // error check comes first.
        when {
            !subscription.errorCode.isNullOrEmpty() -> errorMsg.value = subscription.message
            // A null data or a null status is not in the set, so it falls through to
            // entitlementFailure.
            subscription.data?.subscriptionstatus in SUBSCRIBED -> success.value = subscription
            else -> entitlementFailure.value = subscription.message
        }
    }

    /** Asks the server to subscribe by [method] ("paypal", "google_play"); it answers with the payment's state. */
    suspend fun subscribe(method: String) {
        val token = preferences.getString(Constants.BEARER_TOKEN, null) ?: return loggedout.setValue(true)
        // The request body is a one-field JSON object, for example {"method":"paypal"}.
        val body = JsonObject().apply { addProperty("method", method) }
        val answer = try {
            withContext(Dispatchers.IO) { api.subscribeSgEx("Bearer $token", body) }
        } catch (e: Exception) {
            return apiFailure.setValue(e.message)
        }
        // Uses the same status set as loadProfile, so an answer of "trial" also counts as success
        // and is stored.
        if (answer.data?.subscriptionstatus in SUBSCRIBED) {
            withContext(Dispatchers.IO) { dao.insert(answer) }
            subscriptionSuccess.value = answer.data?.renewalDate
        } else {
            // If data or error_reason is null, the answer's top-level message is used instead.
            subscriptionFailure.value = answer.data?.error_reason ?: answer.message
        }
    }

    companion object {
        /**
         * The statuses that count as subscribed; any other value, or null, does not.
         */
        private val SUBSCRIBED = setOf("active", "trial")
    }
}
