/*
 * Runs each sign-in server call in a coroutine on ioScope, or in the caller's context for the
 * suspend functions. Each result goes to its own LiveData, and exceptions are turned into error
 * values instead of being thrown. The fields are state shared across calls. fetchSsoConfig sends
 * verifier with the stm, so verifier must be set before it runs. It then feeds the config's bearer
 * token into the user-profile request.
 */
package com.lorsalia.app.ui.sso

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import app.common.core.api.ApiEndpoints
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import com.zallator.isha.model.ChallengeNVerifierModel
import com.zallator.isha.model.ExchangeTokeRequestModel
import com.zallator.isha.model.SSOLoginRequestModel
import com.zallator.isha.model.SsoDetailsAPIDeviceRequest
import com.zallator.isha.model.SsoDetailsGenerateRequest
import com.zallator.isha.model.SsoDetailsResponse
import com.zallator.isha.model.SsoEncryptedResponse
import com.zallator.isha.model.UserProfileModel
import com.zallator.isha.models.Resource
import com.zallator.isha.ui.sso.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject

/** The sign-in's calls to the sign-in server (ApiService at ApiEndpoints' base URL). */
class SsoLoginViewModel : ViewModel() {

    /**
     * A separate scope with a SupervisorJob, so one failed child doesn't cancel the others.
     * onCleared cancels it.
     */
    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * This getter asks BaseApi for a client and builds a fresh service on every access.
     */
    private val api get() = BaseApi.getClient().create(ApiService::class.java)

    val challengeVerifierEncryptedLiveData = MutableLiveData<SsoEncryptedResponse>()
    val userProfileDetailsDeviceTokenLiveData = MutableLiveData<Resource<UserProfileModel>>()
    val deviceTypeLiveData = MutableLiveData<SsoEncryptedResponse>()
    val myProfileLiveData = MutableLiveData<UserProfileModel>()
    val getSsoConfig = MutableLiveData<Resource<JSONObject>>()
    val challengeNVerifierLiveData = MutableLiveData<ChallengeNVerifierModel>()
    val generateSsoDetailsLiveData = MutableLiveData<Resource<SsoDetailsResponse>>()

    var email = ""
    var verifier = ""
    /** Key of the generated details' payload; the replacement server sends its payloads in the clear. */
    var age = ""
    /** The sign-in server's id of this app. */
    var appId: String? = null

    /** Asks for the challenge of this install, known by its Firebase instance id. */
    fun getChallengeVerifier(task: Task<InstanceIdResult>) {
        // A failed instance-id task posts an error response and makes no network call.
        if (!task.isSuccessful) {
            challengeVerifierEncryptedLiveData.postValue(SsoEncryptedResponse(error = task.exception?.message))
            return
        }
        // The request carries the instance token, the server's mauth URL and CALLBACK_URL, where
        // the browser returns.
        val request = SSOLoginRequestModel(task.result.token, ApiEndpoints.getBaseUrl() + "mauth", CALLBACK_URL)
        ioScope.launch {
            challengeVerifierEncryptedLiveData.postValue(
                try { api.getSsoChallenge(request) } catch (e: Exception) { SsoEncryptedResponse(error = e.message) })
        }
    }

    fun generateSsoDetails(request: SsoDetailsGenerateRequest) {
        // The value is set directly, so this must be called on the main thread. Observers then see
        // loading before the posted result.
        generateSsoDetailsLiveData.value = Resource.loading()
        ioScope.launch {
            generateSsoDetailsLiveData.postValue(
                try { Resource.success(api.generateSsoDetails(request)) } catch (e: Exception) { Resource.error(e.message) })
        }
    }

    fun ssoDetailsAPIDeviceType(request: SsoDetailsAPIDeviceRequest) {
        ioScope.launch {
            deviceTypeLiveData.postValue(
                try { api.getSsoDeviceProfile(request) } catch (e: Exception) { SsoEncryptedResponse(error = e.message) })
        }
    }

    fun getMyProfileData(bearer: String, acceptLanguage: String) {
        ioScope.launch {
            try {
                // The "Bearer " prefix is added here, so callers pass the bare token. Failures go
                // to userProfileDetailsDeviceTokenLiveData, so myProfileLiveData only ever gets
                // successes.
                myProfileLiveData.postValue(api.getSsoMyProfile("Bearer $bearer", acceptLanguage))
            } catch (e: Exception) {
                userProfileDetailsDeviceTokenLiveData.postValue(Resource.error(e.message))
            }
        }
    }

    suspend fun fetchAppId() {
        // A failure, or a response without appId, sets appId to null and replaces any earlier
        // value.
        appId = try { api.getSsoApp().get("appId")?.asString } catch (e: Exception) { null }
    }

    /**
     * Exchanges the web page's stm and this sign-in's verifier for the sign-in config (its keys go
     * into sso_preferences), then loads the user's profile with the config's token.
     */
    suspend fun fetchSsoConfig(stm: String) {
        // postValue is used throughout because this suspend function may run off the main thread.
        getSsoConfig.postValue(Resource.loading())
        val config = try {
            // The response is turned into text with toString and parsed again as a JSONObject.
            JSONObject(api.exchangeSsoToken(ExchangeTokeRequestModel(stm, verifier)).toString())
        } catch (e: Exception) {
            getSsoConfig.postValue(Resource.error(e.message))
            // On failure the profile request is skipped entirely.
            return
        }
        getSsoConfig.postValue(Resource.success(config))
        // LiveData merges posts that land before the main thread delivers them. If the result
        // follows quickly, observers may see only the result and never loading.
        userProfileDetailsDeviceTokenLiveData.postValue(Resource.loading())
        // optString gives "" for a missing key. The request then goes out with just "Bearer ".
        userProfileDetailsDeviceTokenLiveData.postValue(
            try { Resource.success(api.getSsoUserProfile("Bearer " + config.optString(Constants.BEARER_TOKEN))) }
            catch (e: Exception) { Resource.error(e.message) })
    }

    override fun onCleared() {
        // This cancels calls launched on ioScope. fetchAppId and fetchSsoConfig run in the
        // caller's scope and are not affected.
        ioScope.cancel()
    }

    companion object {
        /** The deep link the web page returns to, with stm=…; SsoLoginActivity's intent filter takes it. */
        const val CALLBACK_URL = "com.lorsalia.app://sso"
    }
}
