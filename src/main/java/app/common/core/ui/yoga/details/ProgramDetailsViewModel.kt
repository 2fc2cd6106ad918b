/*
 * Loads one program's details on demand and publishes them on programDetails. The network call
 * runs on the IO dispatcher and the value is set back in the caller's context. Failures are logged
 * and leave the previous value in place, and uiScope lives as long as the view model.
 */
package app.common.core.ui.yoga.details

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.database.entity.IshaProgramDetailEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import timber.log.Timber

/** One program's details, fetched by its id (no table holds them). */
class ProgramDetailsViewModel(application: Application) : AndroidViewModel(application) {

    /** The screen's coroutines, on the main thread; cancelled with the view model. */
    val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Only the view model writes this field; observers read it through programDetails.
     */
    private val details = MutableLiveData<IshaProgramDetailEntry>()
    val programDetails: LiveData<IshaProgramDetailEntry> = details

    suspend fun loadProgramDetails(programId: String) {
        // The value is set with setValue after withContext returns, in the caller's context, so
        // this must be called from the main thread, for example from uiScope.
        try {
            withContext(Dispatchers.IO) {
                // Yields null for a response without a body, in which case nothing is published.
                BaseApi.getClient().create(ApiService::class.java).getProgramDetails(programId).execute().body()
            }?.let { details.value = it.response }
        } catch (e: Exception) {
            Timber.w(e, "program details not loaded")
        }
    }

    override fun onCleared() {
        // Cancels any load still running, so no result is published after the view model is
        // cleared.
        uiScope.cancel()
    }
}
