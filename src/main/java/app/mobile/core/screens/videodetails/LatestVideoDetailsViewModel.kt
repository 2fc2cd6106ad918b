/*
 * Shows one video and its related videos from the video table while a single IO coroutine
 * refreshes both. The details call stores the video that videoDetails reads by contentId. The
 * related call stores the other videos and posts their ids to relatedIds, which switchMap turns
 * into a query for exactly those rows.
 */
package app.mobile.core.screens.videodetails

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.VideoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * One video and its related videos. Both are fetched from the server into the VideoEntity table
 * and shown from there; shouldPlayVideo turns true when the user asks to play the video.
 */
class LatestVideoDetailsViewModel(application: Application, private val contentId: String) :
    AndroidViewModel(application) {
    private val dao = DatabaseProvider.getDatabase(application).videoDao
    private val relatedIds = MutableLiveData<List<String>>()

    val videoDetails: LiveData<VideoEntity> = dao.getVideo(contentId)
    /**
     * Emits nothing until the related call succeeds, and each new id list swaps in a new query.
     */
    val relatedVideos: LiveData<List<VideoEntity>> = relatedIds.switchMap { dao.getVideos(it) }
    val shouldPlayVideo = MutableLiveData(false)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val api = BaseApi.getClient().create(ApiService::class.java)
            try {
                // A failed details call is logged, and the related call still runs after it.
                api.getVideoDetail(contentId).execute().body()?.let { dao.insertAll(listOf(it)) }
            } catch (e: Exception) {
                Timber.w(e)
            }
            try {
                // A null body ends the coroutine without touching relatedIds.
                val related = api.getRelatedVideos(contentId).execute().body()?.videoList ?: return@launch
                // The current video is dropped from its own related list: ids [a, b, c] for
                // contentId b give [a, c].
                val others = related.filter { it.contentId != contentId }
                // Rows are stored before their ids are posted, so the query finds them.
                dao.insertAll(others)
                // postValue, because this runs on the IO dispatcher and not the main thread.
                relatedIds.postValue(others.map { it.contentId })
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    /** The layout's play button. */
    fun playVideo() {
        // The play request is ignored until the details have loaded.
        if (videoDetails.value != null) {
            shouldPlayVideo.value = true
        }
    }
}
