/*
 * Drives a carousel video screen from one content id: the video, the other videos of the same type
 * and how many there are. loadVideo sets the id, which points both DAO queries at it, and then
 * refreshes the stored carousel content through the same DAO. playVideo reads the video's current
 * value, so it does nothing until that query has emitted.
 */
package app.main.core.screens.carousel.video

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.core.common.ui.carousel.episodes.TYPE_VIDEO
import app.core.common.ui.carousel.episodes.refreshMahashivratriContent
import app.shared.core.util.UrlUtils
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.CarosalMahashivratriEntity
import com.zallator.isha.ui.youtubePlayer.YoutubePlayerActivity
import kotlinx.coroutines.CoroutineScope

/** A Mahashivratri video by content id, the carousel's other videos and their count. */
class CarouselVideoViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = DatabaseProvider.getDatabase(application).carouselDao
    private val contentId = MutableLiveData<Int>()

    /**
     * Exposes viewModelScope, so work launched here is cancelled when the view model is cleared.
     */
    val uiScope: CoroutineScope = viewModelScope

    val video: LiveData<CarosalMahashivratriEntity?> = contentId.switchMap { dao.getItem(it) }
    val episodes: LiveData<List<CarosalMahashivratriEntity>> = contentId.switchMap { dao.getOtherItemsOfType(TYPE_VIDEO, it) }
    /**
     * Counts the list that episodes emits; three other videos give 3.
     */
    val episodeCount: LiveData<Int> = episodes.map { it.size }

    suspend fun loadVideo(id: Int) {
        // Assigning value directly requires the main thread. The id is set before the refresh so
        // that both queries are already bound while content reloads.
        contentId.value = id
        refreshMahashivratriContent(dao)
    }

    /** The play button: the video in the YouTube player. Nothing before the video is loaded. */
    fun playVideo(view: View) {
        val item = video.value ?: return
        view.context.startActivity(Intent(view.context, YoutubePlayerActivity::class.java).apply {
            // The player gets the id taken from the stored URL, not the URL itself.
            putExtra("youtube_video_id", UrlUtils.getYoutubeVideoId(item.video_url))
            // A null title is sent as an empty string.
            putExtra("title", item.title ?: "")
            putExtra("source", "msr")
            putExtra("category", "video")
            putExtra("eventName", "Mahashivratri Video Viewed")
        })
    }
}
