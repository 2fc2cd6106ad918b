/*
 * loadAudio reads an entry's DownloadConfig row and posts the file when the download completed and
 * the file still exists. fetchAudio streams the audio over HTTP into a .part file and publishes
 * the byte count in the shared LocalDownloadManager map. It then renames the file, records the row
 * and posts the path. The download field tracks one job at a time; cancelDownload stops that job,
 * and the job then deletes its partial file.
 */
package app.core.common.ui.powertocreate

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.core.api.ApiEndpoints
import app.common.core.utils.LocalDownloadManager
import com.zallator.isha.SadhguruApplication
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.DownloadConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.io.File

/**
 * The audio of a Chit Shakti meditation, per entry id (category and language): downloaded once
 * from the app's server into the app's files, recorded in the DownloadConfig table, then played
 * from the file. audioPath carries the file once it is there; downloadStatus the download's state.
 */
class PowerToCreateViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = DatabaseProvider.getDatabase(application).downloadConfigDao
    private val downloads: LocalDownloadManager = SadhguruApplication.getInstance().getLocalDownloadManager()
    /**
     * The latest download job; a new fetch is refused while it is still active.
     */
    private var download: Job? = null

    val audioPath = MutableLiveData<String?>()
    val downloadStatus = MutableLiveData<String>()

    /** Posts the file of a finished download; a row whose file is gone is dropped. */
    fun loadAudio(entryId: String, language: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // No row means nothing was downloaded, so nothing is posted.
            val config = dao.getDownloadConfig(entryId) ?: return@launch
            if (config.downloadStatus == STATUS_COMPLETED && File(config.downloadFilePath).exists()) {
                audioPath.postValue(config.downloadFilePath)
            } else if (config.downloadStatus == STATUS_COMPLETED) {
                Timber.d("audio of %s (%s) is gone", entryId, language)
                dao.delete(entryId)
            }
        }
    }

    /** Downloads the entry's audio, unless a download is under way. */
    fun fetchAudio(entryId: String, language: String) {
        if (download?.isActive == true) return
        // Set synchronously on the calling thread, so observers see downloading before the job
        // starts; value must be set from the main thread.
        downloadStatus.value = STATUS_DOWNLOADING
        val previous = download
        download = viewModelScope.launch(Dispatchers.IO) {
            // A cancelled job is no longer active but may still be deleting its part file, and
            // waiting for it keeps the two jobs from overlapping.
            previous?.join()
            val file = File(getApplication<Application>().filesDir, "$entryId.mp3")
            // The bytes go to a .part file that is renamed only when complete, so loadAudio never
            // finds a half-written file under the final name.
            val part = File(file.path + ".part")
            try {
                val request = Request.Builder().url(ApiEndpoints.getBaseUrl() + "audio/power_to_create/$entryId.mp3").build()
                client.newCall(request).execute().use { response ->
                    val body = response.body()
                    // A non-2xx response or a missing body goes to the catch, which reports
                    // failure and deletes the part file.
                    if (!response.isSuccessful || body == null) throw java.io.IOException("HTTP ${response.code()}")
                    // The total is the body's length in bytes, or -1 when the server sends no
                    // length; progress counts the bytes written so far.
                    val progress = LocalDownloadManager.DownloadProgress(0, body.contentLength().toInt())
                    downloads.downloadProgresses[entryId] = progress
                    body.byteStream().use { input ->
                        part.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            // Cancellation is checked before each read of at most 8192 bytes, so a
                            // cancel stops the copy within one buffer.
                            while (isActive) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                progress.progress += read
                            }
                        }
                    }
                }
                // A cancelled job drops its partial file and records nothing, and the status stays
                // as cancelDownload set it.
                if (!isActive) {
                    part.delete()
                    return@launch
                }
                part.renameTo(file)
                // The row is written only after the file has its final name, so a completed row
                // always points to a whole file.
                dao.insert(DownloadConfig(entryId, entryId.hashCode(), STATUS_COMPLETED, file.path, language))
                downloadStatus.postValue(STATUS_COMPLETED)
                audioPath.postValue(file.path)
            } catch (e: Exception) {
                Timber.w(e, "audio of %s not downloaded", entryId)
                part.delete()
                downloadStatus.postValue(STATUS_FAILED)
            } finally {
                // The progress entry is removed after success, failure and cancel alike.
                downloads.downloadProgresses.remove(entryId)
            }
        }
    }

    fun cancelDownload() {
        download?.cancel()
        // The status changes at once, before the job has reached its next isActive check.
        downloadStatus.value = STATUS_CANCELLED
    }

    companion object {
        const val STATUS_DOWNLOADING = "downloading"
        const val STATUS_COMPLETED = "completed"
        const val STATUS_FAILED = "failed"
        const val STATUS_CANCELLED = "cancelled"

        /**
         * One client is shared by every instance of this ViewModel.
         */
        private val client = OkHttpClient()
    }
}
