/*
 * Plays one carousel audio item through a bound BackgroundMusicService, lists its episodes and
 * reports listening time to analytics. onCreate reads the content id and title from the intent,
 * asks the view model to load the content, wires the play button and seek bar, and binds the
 * service. The connection stores the service later, so every use of it first checks that it is
 * set. onPostCreate attaches observers for playback info, playback state, episodes and load
 * errors. The service's PlaybackListener callbacks switch the play button and progress bar and add
 * up listened time; onDestroy pauses playback, detaches from the service and sends the analytics.
 */
package com.zallator.isha.ui.carouselmahashivratridetail.audio

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2 as BaseActivity
import isha.app.ui.databinding.ActivityCarouselAudioBinding as CarouselAudioBinding
import app.shared.core.ui.carouseldetail.audio.AudioSeekListener
import app.shared.core.ui.carouseldetail.audio.CarouselAudioViewModel
import app.shared.core.ui.carouseldetail.audio.EpisodeClickListener
import app.shared.core.ui.carouseldetail.audio.PlaybackObserver
import app.shared.core.ui.carouseldetail.audio.PlaybackStateObserver
import app.core.common.ui.carousel.episodes.EpisodeAdapter
import com.zallator.isha.service.BackgroundMusicService
import com.lorsalia.app.R
import unnamed.IndexedObserver2
import java.lang.Integer.parseInt
import java.util.Date

class CarouselAudioActivity : BaseActivity(), BackgroundMusicService.PlaybackListener {

    private val handler = Handler()

    private val viewModel: CarouselAudioViewModel by lazy {
        ViewModelProviders.of(this).get(CarouselAudioViewModel::class.java)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        setToolbarTitle(getString(R.string.str_audio))

        // All four observers use the activity as lifecycle owner, so they get updates only while
        // it is started and are removed on destroy.
        viewModel.playbackInfo.observe(this, PlaybackObserver(this))

        viewModel.playbackState.observe(this, PlaybackStateObserver(this))

        viewModel.episodes.observe(this, IndexedObserver2(0, this))

        viewModel.loadError.observe(this, IndexedObserver2(1, this))
    }

    /**
     * Id of the content on screen; it is compared with the service's string currentContentId to
     * tell whether the service is playing this item.
     */
    private var contentId = DEFAULT_ID
    private lateinit var mTitle: String
    internal var audioUrl: String? = null
    internal var shareUrl: String? = null
    /**
     * Assigned only in onServiceConnected, which runs after bindService returns, so every use
     * checks isInitialized first.
     */
    internal lateinit var mMusicService: BackgroundMusicService
    private val serviceConnection = AudioServiceConnection()
    /**
     * Set when playback resumes; the span from it to each pause is added to listenedMillis.
     */
    private var startTime: Date? = null
    private var listenedMillis: Long = 0
    private lateinit var binding: CarouselAudioBinding
    /**
     * Passed to loadMusic and refreshContent; onPlaybackCompleted asserts that it is not null.
     */
    internal var contentTag: String? = ""
    internal var tagName = ""

    //region :: Activity Lifecycle
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_carousel_audio)
        binding.apply {
            lifecycleOwner = this@CarouselAudioActivity
            viewModel = this@CarouselAudioActivity.viewModel
        }

        // A missing extra gives id 0, and a missing title gives an empty string.
        contentId = intent.getIntExtra("carousel_content_id", 0)
        mTitle = intent.getStringExtra("carousel_title") ?: ""
        viewModel.loadContent(contentId)

        binding.podcastRecyclerView.apply {
            isNestedScrollingEnabled = false
            adapter = EpisodeAdapter(EpisodeAdapter.EpisodeItemSource(EpisodeClickListener(this@CarouselAudioActivity)))
        }

        findViewById<ImageView>(R.id.audio_play_button).setOnClickListener {
            syncPlayback()
        }
        findViewById<ImageView>(R.id.podcast_background_image).setOnClickListener {
        }
        findViewById<ImageView>(R.id.podcast_audio_image).setOnClickListener {
        }
        findViewById<ImageView>(R.id.audio_play_previous_button).setOnClickListener {
        }
        if (::mMusicService.isInitialized && mMusicService.isPlayerPlaying()) {
            // Playing
            findViewById<ImageView>(R.id.audio_play_button).setImageResource(R.drawable.ic_pause)
        }


        findViewById<SeekBar>(R.id.seekBar_podcast).setOnSeekBarChangeListener(AudioSeekListener(this))

        // BIND_AUTO_CREATE creates the service if it is not running; the connection receives it
        // asynchronously.
        bindService(
            Intent(this, BackgroundMusicService::class.java),
            serviceConnection,
            BIND_AUTO_CREATE
        )

        if (::mMusicService.isInitialized) {
            contentId = parseInt(mMusicService.currentContentId)
            viewModel.loadContent(contentId)
        }
    }

    inner class AudioServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as BackgroundMusicService.ServiceBinder
            mMusicService = binder.getService()
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    private val cleanupTask = Runnable {
        try {
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If the player is playing, it is paused and silently stopped. This listener is then detached
     * and the service unbound before listen time is reported.
     */
    override fun onDestroy() {
        if (::mMusicService.isInitialized && mMusicService.isPlayerPlaying()) {
            mMusicService.pausePlayback()
            mMusicService.stopPlayerSilently()
        }
        if (::mMusicService.isInitialized) mMusicService.unregisterListener(this)
        unbindService(serviceConnection)
        sendListenAnalytics()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.quote_details_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Sharing happens only when shareUrl is non-empty; the text is a string resource, a
            // space and the URL, sent as plain text through a chooser.
            R.id.quote_share -> if (!shareUrl.isNullOrEmpty()) {
                val shareBody = getString(R.string.str_share_text_SG_blog) + " " + shareUrl
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                startActivity(Intent.createChooser(sharingIntent, "Share link!"))
            }
            else -> super.onOptionsItemSelected(item)
        }
        // Returns true for every item, including those passed to super.
        return true
    }

    /**
     * Reports whole seconds listened, and only if playback has resumed at least once. Accumulated
     * pause time wins; when it is 0, the elapsed time since the last resume is used instead. For
     * example, 90,500 ms accumulated gives 90 seconds by integer division.
     */
    fun sendListenAnalytics() {
        val adobeAnalyticstag = "CleverTab $tagName $startTime"
        if (startTime != null) {
            val end = Date()
            val endTime = end.time
            val startTimemills = startTime!!.time
            var time = if (listenedMillis != 0L) {
                listenedMillis / 1000
            } else {
                (endTime - startTimemills) / 1000
            }
            val audiotag = getString(R.string.carousel_tag)
            Analytics.logMediaDuration(
                mTitle, audiotag,
                "audio", time.toInt()
            )
        }
    }

    // region :: PlaybackListener implementation
    override fun onAudioMissing() {}
    /**
     * Playback is starting but not yet audible, so the play button is hidden behind the streaming
     * spinner until onPlaybackResumed.
     */
    override fun onPlaybackStarted() {
        findViewById<ImageView>(R.id.audio_play_button).visibility = View.INVISIBLE
        findViewById<ProgressBar>(R.id.streaming_progress_bar).visibility = View.VISIBLE
    }

    override fun onPlaybackResumed() {
        startTime = Date()
        findViewById<ImageView>(R.id.audio_play_button).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.streaming_progress_bar).visibility = View.GONE
        findViewById<ImageView>(R.id.audio_play_button)
            .setImageResource(R.drawable.ic_pause)
    }

    /**
     * If the prepared item is not the one shown, the screen adopts the service's id and reloads;
     * parseInt throws if that id is not numeric.
     */
    override fun onPlaybackPrepared() {
        if (::mMusicService.isInitialized && mMusicService.isPrepared) {
            if (contentId.toString() != mMusicService.currentContentId) {
                contentId = parseInt(mMusicService.currentContentId)
                viewModel.loadContent(contentId)
            }
        }
    }
    /**
     * Reloads content for contentTag and clears accumulated time, so a later report falls back to
     * the elapsed time since the last resume.
     */
    override fun onPlaybackCompleted() {
        viewModel.refreshContent(contentTag!!)
        listenedMillis = 0
    }

    override fun onSeekProgress(currentDuration: Int, totalDuration: Int) {
    }

    override fun onPlaybackPaused() {
        val end = Date()
        if (startTime != null) {
            // For example, resuming at 10,000 ms and pausing at 40,000 ms adds 30,000 ms.
            listenedMillis += end.time - startTime!!.time
        }
        findViewById<ImageView>(R.id.audio_play_button)
            .setImageResource(R.drawable.ic_play_btn_small)
    }

    override fun onPlaybackStopped() {
    }
    override fun onPlaybackError(what: Int) {
    }
    fun onServiceStopped() {
        if (::mMusicService.isInitialized && mMusicService.isPlayerPlaying()) {
            mMusicService.pausePlayback()
        }
    }

    // Toggles playback of this content, or starts it when the service plays something else
    private fun syncPlayback() {
        // Nothing happens until the service is bound. The play/pause toggle applies only when the
        // service holds a podcast with this contentId. Any other item, or non-podcast audio, is
        // replaced by loading audioUrl, which must already be set.
        if (::mMusicService.isInitialized) {
            if (mMusicService.isPodcast) {
                if (parseInt(mMusicService.currentContentId) == contentId) {
                    if (mMusicService.isPlayerPlaying()) {
                        findViewById<ProgressBar>(R.id.streaming_progress_bar).visibility =
                            View.GONE
                        findViewById<ImageView>(R.id.audio_play_button).setImageResource(R.drawable.ic_pause)
                        mMusicService.pausePlayback()
                    } else {
                        mMusicService.startPlayback()
                    }
                } else {
                    // Loads this content with the title shown on screen, this activity as
                    // listener, and the class name, tag and id string that identify it to the
                    // service.
                    mMusicService.loadMusic(
                        audioUrl!!,
                        binding.tvPodcastTitle.text.toString(),
                        this,
                        true,
                        CarouselAudioActivity::class.java.simpleName,
                        contentTag,
                        false,
                        contentId.toString()
                    )
                }
            } else {
                // Same load as above, used when the service is not holding a podcast.
                mMusicService.loadMusic(
                    audioUrl!!,
                    binding.tvPodcastTitle.text.toString(),
                    this,
                    true,
                    CarouselAudioActivity::class.java.simpleName,
                    contentTag,
                    false,
                    contentId.toString()
                )
            }
        }
    }

    companion object {

        /**
         * Initial contentId before the intent is read; it matches the intent default of 0.
         */
        const val DEFAULT_ID = 0
    }
}
