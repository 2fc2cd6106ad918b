/*
 * Holds the newsletter form's state. The screen writes name and email, calls validateInput to
 * refresh isInputValid, and runs subscribe in uiScope. subscribe reports through loadingState and
 * the private LiveData behind networkError and isMessageSentSuccessfully. It writes only SUCCESS
 * or ERROR, never LOADING.
 */
package app.shared.core.ui.subscribe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import app.shared.core.data.source.util.isValidEmail
import app.shared.core.ui.state.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The subscribe form: the name and email typed, whether both are acceptable, and the
 * subscription request with its outcome.
 */
class SubscribeViewModel : ViewModel() {

    /**
     * Parent of uiScope; cancelling uiScope in onCleared cancels this job and every coroutine
     * started in the scope.
     */
    private val job = Job()

    /** Runs on the main thread and ends with the view model. */
    val uiScope = CoroutineScope(Dispatchers.Main + job)

    var name: String? = null
    var email: String? = null

    /**
     * Starts false, so the form counts as invalid until validateInput first runs.
     */
    private val inputValid = MutableLiveData(false)

    /** True once the name is not blank and the email has an address's form. */
    val isInputValid: LiveData<Boolean> = inputValid

    /**
     * Public and mutable, so code outside can set it too; uiResource is its read-only view.
     */
    val loadingState = MutableLiveData<LoadingState>()

    /** The request's state as the screen shows it. */
    val uiResource: LiveData<LoadingState> = loadingState

    private val error = MutableLiveData<String?>()

    /** The server's or the network's message when a request fails. */
    val networkError: LiveData<String?> = error

    private val messageSent = MutableLiveData<Boolean>()

    val isMessageSentSuccessfully: LiveData<Boolean> = messageSent

    /**
     * Nothing recomputes this on its own, so call it after each change to name or email. A blank
     * name gives false whatever the email, and a null email gives false because null == true is
     * false.
     */
    fun validateInput() {
        inputValid.value = !name.isNullOrBlank() && email?.isValidEmail() == true
    }

    /** Sends the name and email to the newsletter server; the outcome lands in the live data. */
    suspend fun subscribe() {
        val api = BaseApi.getClient().create(ApiService::class.java)
        try {
            // name and email must be non-null here, which a true isInputValid guarantees.
            // execute() blocks, so it runs on the IO dispatcher.
            val response = withContext(Dispatchers.IO) { api.subscribe(name!!, email!!).execute() }
            // A successful status with a null body is also treated as a failure.
            if (response.isSuccessful && response.body() != null) {
                loadingState.value = LoadingState.SUCCESS
                messageSent.value = true
            } else {
                fail(response.message())
            }
        } catch (e: IOException) {
            fail(e.message)
        }
    }

    /**
     * ERROR is set before the message, so observers of uiResource see the failure state before the
     * error text arrives.
     */
    private fun fail(message: String?) {
        loadingState.value = LoadingState.ERROR
        error.value = message
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the job behind uiScope, so no request outlives the view model.
        uiScope.cancel()
    }
}
