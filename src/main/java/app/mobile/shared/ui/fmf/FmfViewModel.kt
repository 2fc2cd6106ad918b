/*
 * Loads the live sessions in fetchSessions, which callers launch in uiScope, and publishes the
 * outcome as LiveData. That outcome is a flag per stream button, the live languages or an error
 * message, and a loading state. Only the network call runs on IO, and every value is set back on
 * the main thread. streams keeps the four URLs by button index for FmfFragmentObserver.
 */
package app.mobile.shared.ui.fmf

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import app.shared.core.ui.state.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The live-session card: the YouTube streams of the current session (IST languages English,
 * Hindi, Tamil, Russian, one per button) and which of them exist.
 */
class FmfViewModel : ViewModel() {
    /**
     * Cancelled in onCleared, which also cancels any fetch still running in uiScope.
     */
    private val job = Job()
    val uiScope = CoroutineScope(Dispatchers.Main + job)

    val loadingState = MutableLiveData<LoadingState>()

    /** The index of the stream button tapped last. */
    val buttonClicked = MutableLiveData<Int>()

    // Whether stream button 0..3 has a stream.
    val isaFmfAnchorButtonClicked = MutableLiveData<Boolean>()
    val isB2bFmfAnchorButtonClicked = MutableLiveData<Boolean>()
    val isaAppFmfAnchorButtonClicked = MutableLiveData<Boolean>()
    val isaWebFmfAnchorButtonClicked = MutableLiveData<Boolean>()

    /** What the message button shows: the failure message (orange, index 0) ... */
    val isaFmfMessageButtonClicked = MutableLiveData<List<String>>()
    /** ... or the languages streamed now (green, index 1). */
    val isb2bFmfMessageButtonClicked = MutableLiveData<List<String>>()

    /** Minutes until the next session, when one is announced. */
    val fmfTimerSeconds = MutableLiveData<Long>()

    var streams: List<String?> = emptyList()
        private set

    suspend fun fetchSessions() {
        try {
            // A null body leaves session null, so all streams are null and the state becomes ERROR
            // without a message.
            val master = withContext(Dispatchers.IO) {
                BaseApi.getClient().create(ApiService::class.java).getFmfSessions().execute().body()
            }
            // Only the first entry of istList is used.
            val session = master?.istList?.firstOrNull()
            val languages = listOf("ENGLISH" to session?.english, "HINDI" to session?.hindi, "TAMIL" to session?.tamil, "RUSSIAN" to session?.russian)
            // The index order is fixed (0 English, 1 Hindi, 2 Tamil, 3 Russian) and matches the
            // four anchor flags.
            streams = languages.map { it.second?.streamURLs?.youtube }
            val anchors = listOf(isaFmfAnchorButtonClicked, isB2bFmfAnchorButtonClicked, isaAppFmfAnchorButtonClicked, isaWebFmfAnchorButtonClicked)
            // An empty URL counts as missing, like null.
            anchors.forEachIndexed { i, anchor -> anchor.value = !streams[i].isNullOrEmpty() }
            // With URLs only for Hindi and Tamil, this gives [HINDI, TAMIL].
            val live = languages.filterIndexed { i, _ -> !streams[i].isNullOrEmpty() }.map { it.first }
            if (live.isEmpty()) {
                loadingState.value = LoadingState.ERROR
            } else {
                isb2bFmfMessageButtonClicked.value = live
                loadingState.value = LoadingState.SUCCESS
            }
        } catch (e: Exception) {
            Timber.w(e)
            // Falls back to toString when the exception carries no message.
            isaFmfMessageButtonClicked.value = listOf(e.message ?: e.toString())
            loadingState.value = LoadingState.ERROR
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
