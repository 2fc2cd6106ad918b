/*
 * Exposes one live stream and the other streams as related videos, both observed from the database
 * by id, and plays the stream when the button is tapped. The factory passes the id into the view
 * model.
 */
package app.core.common.ui.livestream.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.LiveStream

/** One stored live stream, by id, and the other streams as its related videos. */
class LiveStreamDetailViewModel(application: Application, id: String) : AndroidViewModel(application) {
    private val dao = DatabaseProvider.getDatabase(application).liveStreamDao

    /**
     * Both queries are made once at construction, so the id cannot change for this instance.
     */
    val liveStream: LiveData<LiveStream> = dao.getLiveStream(id)
    val relatedVideos: LiveData<List<LiveStream>> = dao.getOtherLiveStreams(id)

    /** The play button: the stream's video in the player. Nothing before the stream is loaded. */
    fun openPlayer(view: View) {
        val stream = liveStream.value ?: return
        openYoutubePlayer(view.context, stream.video_url, stream.title, "live stream detail")
    }
}

class LiveStreamDetailViewModelFactory(private val application: Application, private val id: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LiveStreamDetailViewModel(application, id) as T
}
