/*
 * Downloads yoga practice videos to app storage and reports each one's state and percent to
 * whichever view model currently shows its content id. yogaVideoDownloaded registers the view
 * model and picks the starting state. downloadYogaPracticeVideo runs a job in a process-wide scope
 * that streams the file, records progress, then stores a DownloadConfig row. Failure or
 * cancellation deletes the partial file, and onCleared only unregisters the view model.
 */
package app.core.base.ui.yoga.practices

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.core.utils.LocalDownloadManager.DownloadProgress
import com.zallator.isha.SadhguruApplication
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.DownloadConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * The offline copy of a yoga practice video, by content id. A download runs on after its screen
 * closes: its progress stays in the application's LocalDownloadManager and reaches the screen
 * that shows the same content id. A finished copy is a row of the DownloadConfig table.
 */
class YogaPracticesViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Outlives every view model; SupervisorJob keeps one failed download from cancelling the
         * others.
         */
        private val downloadScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        /**
         * The running job per content id; a finished job removes only its own entry.
         */
        private val jobs = ConcurrentHashMap<String, Job>()
        /** The view model showing each content id, which a download reports to. */
        private val shown = ConcurrentHashMap<String, YogaPracticesViewModel>()
        private val client = OkHttpClient()
    }

    private val dao = DatabaseProvider.getDatabase(application).downloadConfigDao
    private val downloadManager = (application as SadhguruApplication).getLocalDownloadManager()
    /**
     * Empty until yogaVideoDownloaded sets it; each download stores the value current at its
     * start.
     */
    private var language = ""

    private val progress = MutableLiveData<DownloadProgress>()
    val downloadProgress: LiveData<DownloadProgress> = progress

    private val state = MutableLiveData<DownloadState>()
    val downloadState: LiveData<DownloadState> = state

    /** The stored copy of the content last checked, if any. */
    var localVideo: List<DownloadConfig> = emptyList()
        private set

    /** Shows whether the content is on the device, being downloaded, or can be downloaded. */
    fun yogaVideoDownloaded(contentId: String, language: String) {
        this.language = language
        shown[contentId] = this
        val stored = dao.getDownloadConfig(contentId)
        localVideo = listOfNotNull(stored)
        // A row whose file is gone counts as not stored, and a progress entry in the download
        // manager means a job is still running.
        state.value = when {
            stored != null && File(stored.downloadFilePath).exists() -> DownloadState.Downloaded(stored.downloadFilePath)
            downloadManager.downloadProgresses[contentId] != null -> DownloadState.Downloading
            else -> DownloadState.Ready
        }
    }

    fun downloadYogaPracticeVideo(url: String, contentId: String) {
        // A repeated tap while the same id is still downloading starts nothing.
        if (jobs[contentId]?.isActive == true) return
        shown[contentId] = this
        state.value = DownloadState.Initializing
        val app = getApplication<Application>()
        // For content id 42 this is yoga_videos/42.mp4 in external app storage, or in internal
        // storage when that is unavailable.
        val file = File(app.getExternalFilesDir(null) ?: app.filesDir, "yoga_videos/$contentId.mp4")
        val language = language
        jobs[contentId] = downloadScope.launch {
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body()
                    // A failed status or a missing body goes to the catch block like any other
                    // failure.
                    if (!response.isSuccessful || body == null) throw IOException("HTTP " + response.code())
                    val total = body.contentLength()
                    file.parentFile?.mkdirs()
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(64 * 1024)
                            var done = 0L
                            var percent = -1
                            // Looked up in shown at each post, so a screen reopened for this id
                            // receives the rest of the updates.
                            shown[contentId]?.state?.postValue(DownloadState.Downloading)
                            while (true) {
                                // Cancellation throws here, between reads, and lands in the catch
                                // block.
                                ensureActive()
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                // Example: 655,360 of 10,000,000 bytes gives 6, and a step is
                                // posted only when this percent changes; an unknown length keeps
                                // it at 0.
                                val now = if (total > 0) (done * 100 / total).toInt() else 0
                                if (now != percent) {
                                    percent = now
                                    val step = DownloadProgress(now, total.toInt())
                                    downloadManager.downloadProgresses[contentId] = step
                                    shown[contentId]?.progress?.postValue(step)
                                }
                            }
                        }
                    }
                }
                dao.insert(DownloadConfig(contentId, contentId.hashCode(), "completed", file.path, language))
                downloadManager.downloadProgresses.remove(contentId)
                shown[contentId]?.state?.postValue(DownloadState.Downloaded(file.path))
            } catch (e: Exception) {
                Timber.w(e, "yoga video %s not downloaded", contentId)
                val current = jobs[contentId]
                // Cleans up only when no job is registered for the id, as after
                // cancelVideoDownload, or when this job is the registered one; a newer job for the
                // id is left alone.
                if (current == null || current === coroutineContext[Job]) {
                    file.delete()
                    downloadManager.downloadProgresses.remove(contentId)
                    shown[contentId]?.state?.postValue(DownloadState.Ready)
                }
            } finally {
                // Removes the entry only if it still maps to this job.
                coroutineContext[Job]?.let { jobs.remove(contentId, it) }
            }
        }
    }

    fun cancelVideoDownload(contentId: String) {
        // Removed before cancelling, so the job's catch block finds no entry and deletes the
        // partial file.
        jobs.remove(contentId)?.cancel()
        downloadManager.downloadProgresses.remove(contentId)
        state.value = DownloadState.Ready
    }

    /** Removes a stored copy: its row and its file. */
    fun delete(video: DownloadConfig) {
        dao.delete(video.entryId)
        File(video.downloadFilePath).delete()
        localVideo = localVideo - video
    }

    override fun onCleared() {
        // Drops only entries pointing to this instance; a running download goes on recording
        // progress in the download manager.
        shown.entries.removeAll { it.value === this }
    }
}
