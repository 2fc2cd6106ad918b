/*
 * Exposes the newest stored videos from the video DAO as LiveData. Once per view model it fetches
 * the video feed on the IO dispatcher and inserts it, so the stored feed reaches observers through
 * that query.
 */
package app.main.core.ui.latestvideos

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.data.local.util.DatabaseUtils
import com.zallator.isha.database.entity.VideoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/** The latest videos of the home carousel: stored ones at once, refreshed from the server. */
class VideoViewModel : ViewModel() {
    private val dao = DatabaseUtils.getAppDatabase().videoDao

    /**
     * Capped at LIMIT rows (10), however many the server sends.
     */
    val latestVideos: LiveData<List<VideoEntity>> = dao.getLatestVideos(LIMIT)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // execute() blocks, hence Dispatchers.IO; a null body stores nothing.
                BaseApi.getClient().create(ApiService::class.java).getVideos().execute().body()
                    ?.let { dao.insertAll(it.videoList) }
            } catch (e: Exception) {
                // Failures are only logged, and the stored videos stay shown.
                Timber.w(e)
            }
        }
    }

    companion object {
        const val LIMIT = 10
    }
}
