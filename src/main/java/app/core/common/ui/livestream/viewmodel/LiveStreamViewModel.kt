package app.core.common.ui.livestream.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import app.shared.core.util.UrlUtils
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.LiveStream
import com.zallator.isha.ui.youtubePlayer.YoutubePlayerActivity
import isha.app.ui.databinding.ActivityLiveStreamBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The live stream screen: the stored streams (table LiveStream, refreshed from the streams call),
 * the stream the screen plays, its playable URL, the YouTube id of that URL (its hash) and the
 * stream's details, fetched by that id.
 */
class LiveStreamViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Backs the live stream screen. getStreamUrl keeps the requested id and source, then refreshes
     * the stored streams on the IO dispatcher. loadStreamVideoUrl matches that id against the
     * stored list, fills in the layout and publishes the URL to play. fetchMetaDataFromUrl turns a
     * URL into a title and a hash, and callVideoDetailsApi uses that hash to fetch and store one
     * stream. getStreamUrl must run before loadStreamVideoUrl for its id and source to apply;
     * otherwise the id comes from the URL and source keeps its initial value.
     */
    private val dao = DatabaseProvider.getDatabase(application).liveStreamDao

    /**
     * Read through value by loadStreamVideoUrl and fetchMetaDataFromUrl; until the list has a
     * value, neither of them finds a stored match.
     */
    val videos: LiveData<List<LiveStream>> = dao.getLiveStreams()
    val playableUrl = MutableLiveData<String>()
    val youtubeStreamHash = MutableLiveData<String>()
    val showShareOptions = MutableLiveData<Boolean?>()
    val liveStream = MutableLiveData<LiveStream>()

    private var videoId: String? = null
    private var source: String = ""
    /**
     * Stays true for the life of this ViewModel, so autoPlay opens the player at most once, even
     * when the screen calls loadStreamVideoUrl again.
     */
    private var playerOpened = false

    /** Keeps the id of the stream asked for and refreshes the stored streams. */
    fun getStreamUrl(videoId: String, source: String) {
        // Stored before the refresh starts, so a loadStreamVideoUrl call made before the network
        // answers already uses this id and source.
        this.videoId = videoId
        this.source = source
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // execute() blocks until the response arrives, which is why this runs on
                // Dispatchers.IO. An error response or an empty body leaves the table as it was.
                BaseApi.getClient().create(ApiService::class.java).getLiveStreams().execute().body()?.let {
                    dao.insertAll(it.liveStreamList)
                }
            } catch (e: Exception) {
                // Failures are only logged, and the stored rows stay as they were.
                Timber.w(e, "live streams not loaded")
            }
        }
    }

    /**
     * The stored stream of the asked id, when there is one, is shown in the latest-live layout and
     * played; else the URL the screen was opened with. With autoPlay the player opens once.
     */
    fun loadStreamVideoUrl(binding: ActivityLiveStreamBinding, youtubeUrl: String?, autoPlay: Boolean, activity: Activity) {
        // A kept videoId takes precedence over the id parsed from youtubeUrl.
        val id = videoId ?: UrlUtils.getYoutubeVideoId(youtubeUrl)
        // Compares the ids parsed from each stored URL rather than the URLs themselves; the first
        // match wins.
        val stream = videos.value?.firstOrNull { UrlUtils.getYoutubeVideoId(it.video_url) == id }
        val url = if (stream != null) {
            // Set directly rather than posted, since this method also touches views and so runs on
            // the main thread.
            liveStream.value = stream
            binding.tvLiveStreamTitle.text = stream.title
            binding.latestLiveApiLayout.visibility = View.VISIBLE
            stream.video_url
        } else {
            binding.latestLiveApiLayout.visibility = View.GONE
            // With no stored match and no URL passed, the method ends here with the layout hidden,
            // and playableUrl and the player are left untouched.
            youtubeUrl ?: return
        }
        // LiveData notifies on every set, so setting only a changed URL keeps observers from
        // reloading the same video.
        if (playableUrl.value != url) playableUrl.value = url
        if (autoPlay && !playerOpened) {
            playerOpened = true
            // The stored title goes to the player only when a stream matched.
            openYoutubePlayer(activity, url, stream?.title ?: "", source)
        }
    }

    /** The stored title of the URL's video, and its YouTube id as the stream hash. */
    fun fetchMetaDataFromUrl(url: String, binding: ActivityLiveStreamBinding) {
        // A URL without a parsable id changes neither the title nor the hash.
        val id = UrlUtils.getYoutubeVideoId(url) ?: return
        binding.tvLiveStreamTitleYoutube.text = videos.value?.firstOrNull { UrlUtils.getYoutubeVideoId(it.video_url) == id }?.title ?: ""
        // Publishing only a new id keeps observers from firing again for the same hash.
        if (youtubeStreamHash.value != id) youtubeStreamHash.value = id
    }

    /** Fetches the stream's details by its hash and stores them; sharing is offered either way. */
    fun callVideoDetailsApi(youtubeUrl: String?, hash: String, source: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                BaseApi.getClient().create(ApiService::class.java).getLiveStream(hash).execute().body()?.let {
                    dao.insertAll(listOf(it))
                    // Posted because this runs on the IO dispatcher; the row is stored first, so
                    // the table already holds what liveStream shows.
                    liveStream.postValue(it)
                }
            } catch (e: Exception) {
                // youtubeUrl and source appear only in this log line.
                Timber.w(e, "details of %s (%s) not loaded, source %s", hash, youtubeUrl, source)
            } finally {
                showShareOptions.postValue(true)
            }
        }
    }
}

/** Opens the full-screen YouTube player on the video of url, with the extras its analytics read. */
internal fun openYoutubePlayer(context: Context, url: String, title: String, source: String) {
    // The video id is parsed again here, so a URL with no parsable id starts the player with a
    // null id extra.
    context.startActivity(Intent(context, YoutubePlayerActivity::class.java).apply {
        putExtra("youtube_video_id", UrlUtils.getYoutubeVideoId(url))
        putExtra("title", title)
        putExtra("source", source)
        putExtra("category", "live stream")
        putExtra("eventName", "Live Stream Viewed")
    })
}
