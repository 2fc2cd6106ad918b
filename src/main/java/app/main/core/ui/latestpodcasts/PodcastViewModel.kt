/*
 * Exposes the newest stored podcasts from the audio DAO as LiveData. Once per view model it
 * downloads the audio feed on the IO dispatcher and stores it, so the stored feed reaches
 * observers through that query.
 */
package app.main.core.ui.latestpodcasts

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.data.local.util.DatabaseUtils
import com.zallator.isha.database.entity.AudioEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/** The latest podcasts of the home carousel: stored ones at once, refreshed from the server. */
class PodcastViewModel : ViewModel() {
    private val dao = DatabaseUtils.getAppDatabase().audioDao()

    /**
     * Capped at LIMIT rows (10), however long the feed is.
     */
    val latestPodcasts: LiveData<List<AudioEntity>> = dao.getLatestPodcasts(LIMIT)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // execute() blocks, which is why this runs on Dispatchers.IO; a null body, as for
                // an error status, stores nothing.
                BaseApi.getClient().create(ApiService::class.java).getAudios().execute().body()
                    ?.let { dao.insertFeed(it.audioList) }
            } catch (e: Exception) {
                // Network and database failures are only logged, and the stored list stays as it
                // was.
                Timber.w(e)
            }
        }
    }

    companion object {
        const val LIMIT = 10
    }
}
