/*
 * Creation binds the music service and launches load, which asks the server for the course's
 * practice status off the main thread. The answer either asks the host to sign out or shows the
 * Aum card and runs prepareAudio. prepareAudio reuses or downloads the file, reports size,
 * progress and completion through LiveData, and sets audioPath only at the end. onPlayClicked acts
 * once audioPath is set and the service is bound, and the service's callbacks keep isAudioPlaying
 * in step until onCleared unbinds.
 */
package com.zallator.isha.ui.ieo.practices

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import app.common.core.api.ApiEndpoints
import com.lorsalia.app.R
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.DownloadConfig
import com.zallator.isha.service.BackgroundMusicService
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The Practices tab: the Aum meditation, opened when the server answers the course's practices with
 * status "Active". Its audio is downloaded once (table DownloadConfig, entry ieo_aum) and played
 * through the bound BackgroundMusicService.
 */
class IEOPracticesViewModel(application: Application) : AndroidViewModel(application),
    BackgroundMusicService.PlaybackListener {

    private val database = DatabaseProvider.getDatabase(application)
    /**
     * Non-null only while the connection is up: null before binding completes and after the
     * service disconnects, and in those cases onPlayClicked does nothing.
     */
    private var musicService: BackgroundMusicService? = null
    /**
     * Path of the Aum file that is ready to play; it stays null until prepareAudio finds a
     * completed download or finishes one.
     */
    private var audioPath: String? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // The cast assumes the binder comes from BackgroundMusicService, which is the service
            // the bind in init requests.
            musicService = (binder as BackgroundMusicService.ServiceBinder).getService()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            musicService = null
        }
    }

    val isAumVisible = MutableLiveData<Boolean>()
    val isDownloadStarted = MutableLiveData<Boolean>()
    val isDownloading = MutableLiveData<Boolean>()
    val isDownloadCompleted = MutableLiveData<Boolean>()
    val downloadProgress = MutableLiveData<Int>()
    /**
     * Set true before the status request and false after it, whatever the outcome.
     */
    val isShowAlertDialog = MutableLiveData<Boolean>()
    val isAudioPlaying = MutableLiveData<Boolean>()
    /**
     * Formatted size text, posted by download once the response length is known.
     */
    val meditationAudioSizeInMegaBytes = MutableLiveData<String>()
    /** Set when the server no longer accepts the course sign-in: the host signs out. */
    val isLogoutClick = MutableLiveData<Boolean>()

    init {
        // BIND_AUTO_CREATE creates the service if it is not running. The binding is made on the
        // application context and lasts until onCleared unbinds it.
        application.bindService(Intent(application, BackgroundMusicService::class.java), connection, Context.BIND_AUTO_CREATE)
        load()
    }

    private fun load() = viewModelScope.launch {
        isShowAlertDialog.value = true
        // Any failure becomes null through runCatching, and null matches no branch below, so the
        // tab stays hidden. That covers a missing stored login (which returns null early), a
        // network error, or a missing body.
        val status = withContext(Dispatchers.IO) {
            runCatching {
                val courseId = database.ieoCourseDao.getLogin()?.cId ?: return@runCatching null
                val response = BaseApi.getClient().create(ApiService::class.java).getIeoPractices(courseId).execute()
                // A 401 is mapped to the local UNAUTHORIZED marker so it can share the when below
                // with the server's Status string. Any other code uses the body's Status, which is
                // null when there is no body.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) UNAUTHORIZED else response.body()?.Status
            }.getOrNull()
        }
        isShowAlertDialog.value = false
        when (status) {
            UNAUTHORIZED -> isLogoutClick.value = true
            ACTIVE -> {
                isAumVisible.value = true
                prepareAudio()
            }
        }
    }

    /** Uses the downloaded audio, or downloads it first. */
    private suspend fun prepareAudio() {
        val stored = withContext(Dispatchers.IO) { database.downloadConfigDao.getDownloadConfig(AUM_ID) }
        // Reuse needs all three: a row, status completed, and the file still on disk. For example,
        // a row whose file was deleted falls through and downloads the file again.
        if (stored != null && stored.downloadStatus == COMPLETED && File(stored.downloadFilePath).exists()) {
            audioPath = stored.downloadFilePath
            isDownloadCompleted.value = true
            return
        }
        isDownloadStarted.value = true
        // A fixed name in internal storage, so each new download replaces the previous file.
        val file = File(getApplication<Application>().filesDir, "ieo_aum.mp3")
        // Any exception from download, including its database insert, counts as a failed download.
        val downloaded = withContext(Dispatchers.IO) { runCatching { download(file) }.isSuccess }
        if (!downloaded) {
            // Both flags are cleared so the UI leaves the downloading state. audioPath stays null,
            // so play does nothing.
            isDownloading.value = false
            isDownloadStarted.value = false
            return
        }
        audioPath = file.path
        isDownloading.value = false
        isDownloadCompleted.value = true
    }

    /**
     * Runs on an IO thread, so every LiveData update here uses postValue. The body is streamed
     * into a .part file, which is renamed to the final name only after the whole stream was read.
     * An interrupted download therefore never sits under the final name, and the completed row is
     * written last.
     */
    private fun download(file: File) {
        val request = Request.Builder().url(ApiEndpoints.getBaseUrl() + "ieo/practices/aum.mp3").build()
        OkHttpClient().newCall(request).execute().use { response ->
            val body = response.body()
            if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code()}")
            val total = body.contentLength()
            // Bytes to megabytes: for example, 5,242,880 bytes divided by 1024 × 1024 gives 5.0.
            meditationAudioSizeInMegaBytes.postValue(
                getApplication<Application>().getString(R.string.str_ieo_practice_size, total / (1024f * 1024f)))
            isDownloading.postValue(true)
            val part = File(file.path + ".part")
            body.byteStream().use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        // Percent done: 3,000,000 of 6,000,000 bytes posts 50. When the length is
                        // not positive no progress is posted, which also avoids dividing by zero.
                        if (total > 0) downloadProgress.postValue((done * 100 / total).toInt())
                    }
                }
            }
            // renameTo reports failure as false rather than throwing, so the failure is turned
            // into an exception that fails the download.
            if (!part.renameTo(file)) throw IOException("Cannot keep $file")
        }
        // The completed row with the final path is what prepareAudio checks on the next visit.
        database.downloadConfigDao.insert(DownloadConfig(AUM_ID, 0, COMPLETED, file.path, "en"))
    }

    /** Pauses the Aum audio while it plays, resumes it, or loads and starts it. */
    fun onPlayClicked() {
        val service = musicService ?: return
        val path = audioPath ?: return
        when {
            // The case depends on what the service holds. If Aum is playing it pauses. If Aum is
            // loaded but not playing it resumes. Anything else, such as another track or nothing
            // loaded, loads the file at audioPath, starts it, and registers this view model for
            // the callbacks.
            service.currentContentId == AUM_ID && service.isPlayerPlaying() -> service.pausePlayback()
            service.currentContentId == AUM_ID && service.isActive -> service.startPlayback()
            else -> service.loadMusic(path, getApplication<Application>().getString(R.string.str_ieo_practice_title), this,
                autoPlay = true, source = "IEOPracticesFragment", contentId = AUM_ID)
        }
    }

    /**
     * postValue works from whatever thread the service calls back on. Every end state (pause,
     * stop, completion, error) shows as not playing.
     */
    override fun onPlaybackStarted() = isAudioPlaying.postValue(true)
    override fun onPlaybackResumed() = isAudioPlaying.postValue(true)
    override fun onPlaybackPaused() = isAudioPlaying.postValue(false)
    override fun onPlaybackStopped() = isAudioPlaying.postValue(false)
    override fun onPlaybackCompleted() = isAudioPlaying.postValue(false)
    override fun onPlaybackError(errorType: Int) = isAudioPlaying.postValue(false)
    /**
     * Preparation, missing audio and seek progress leave the tab's state unchanged.
     */
    override fun onPlaybackPrepared() {}
    override fun onAudioMissing() {}
    override fun onSeekProgress(seekProgress: Int, duration: Int) {}

    override fun onCleared() {
        // Releases the binding made in init when the view model is discarded.
        getApplication<Application>().unbindService(connection)
    }

    companion object {
        /**
         * Key shared by the download row and the service's content id; onPlayClicked uses it to
         * tell the Aum track from other playback.
         */
        const val AUM_ID = "ieo_aum"
        private const val ACTIVE = "Active"
        /**
         * Download status stored once the file was fully written and renamed.
         */
        private const val COMPLETED = "completed"
        /**
         * Local marker for a 401 response, compared in the same when as the server's Status
         * values.
         */
        private const val UNAUTHORIZED = "unauthorized"
    }
}
