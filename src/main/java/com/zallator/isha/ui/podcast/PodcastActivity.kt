/*
 * Shows one podcast episode chosen by the "podcast_id" extra and controls its playback through a
 * bound BackgroundMusicService. onCreate builds a PodcastViewModel for that id and wires data
 * binding, the related-episodes list and the click, scroll and seek listeners. onPostCreate
 * attaches observers that fill the title, share link and audio fields. Once the service connects
 * and reports itself active, the activity registers as its PlaybackListener, so service callbacks
 * drive the seek bar, the play/pause button and a listening-time tally sent to Analytics. The
 * companion object lets helper classes reach the private service and content id.
 */
package com.zallator.isha.ui.podcast

import android.content.ComponentName
import android.content.Context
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
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.zallator.isha.service.BackgroundMusicService
import com.zallator.isha.ui.search.SearchActivity
import com.lorsalia.app.R

import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2 as BaseActivity
import app.core.common.ui.podcast.AudioObserver
import app.core.common.ui.podcast.ContentObserver
import app.core.common.ui.podcast.HideHintRunnable
import app.core.common.ui.podcast.PodcastScrollListener
import app.core.common.ui.podcast.PodcastSeekListener
import app.core.common.ui.podcast.PodcastViewModel
import app.core.common.ui.podcast.PodcastViewModelFactory
import app.core.common.ui.podcast.related.RelatedPodcastAdapter
import isha.app.ui.databinding.ActivityPodcastBinding as PodcastBinding

import java.util.Date

import kotlinx.android.synthetic.main.activity_podcast.*

import listeners.IndexedClickListener
import listeners.IndexedObserver

class PodcastActivity : BaseActivity(), BackgroundMusicService.PlaybackListener {
    // filled by the observers of the view model
    internal var shareUrl: String? = null
    /**
     * Id of the episode shown here; an empty string when the intent carries no id.
     */
    private lateinit var contentId: String
    internal var audioId: String = ""
    internal var audioUrl: String? = null
    internal lateinit var title: String

    private lateinit var viewModel: PodcastViewModel
    private var podcastSource: String = ""
    /**
     * Playing time summed over resume/pause pairs; saveListeningTime prefers it over the time
     * since the last resume.
     */
    private var playedMillis: Long = 0
    /**
     * Set on each resume; stays null until playback resumes at least once, which makes
     * saveListeningTime log nothing.
     */
    private var startTime: Date? = null

    /**
     * Null until onServiceConnected runs, so every use checks it or goes through a safe call.
     */
    private var musicService: BackgroundMusicService? = null

    private val mainHandler = Handler()

    private val musicConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val serviceBinder = service as BackgroundMusicService.ServiceBinder
            musicService = serviceBinder.getService()
            // The listener is registered only when the service is already active, so an idle
            // service sends no callbacks to this activity.
            if (musicService!!.isActive) {
                musicService!!.registerListener(this@PodcastActivity)
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dataBinding: PodcastBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_podcast)
        contentId = intent?.getStringExtra("podcast_id") ?: ""
        // Source label passed later to Analytics.logPlayTime; it defaults to "wisdom_listen" when
        // the extra is absent.
        podcastSource = intent?.getStringExtra("podcast_source") ?: "wisdom_listen"

        val factory = PodcastViewModelFactory(application, contentId)
        viewModel = ViewModelProvider(this, factory).get(PodcastViewModel::class.java)

        with(dataBinding) {
            lifecycleOwner = this@PodcastActivity
            viewModel = this@PodcastActivity.viewModel
            this@PodcastActivity.viewModel.loadPodcast(contentId)
            podcastRecyclerView.isNestedScrollingEnabled = false
            podcastRecyclerView.adapter = RelatedPodcastAdapter(RelatedPodcastAdapter.ClickHandler {
                val intent = Intent(this@PodcastActivity, PodcastActivity::class.java)

                intent.putExtra("podcast_id", it.contentId)
                intent.putExtra("podcast_source", "related posts")

                // If a PodcastActivity is already in the task, the activities above it are cleared
                // so related episodes do not pile up on the back stack.
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)

            })

            // The index tells the shared IndexedClickListener which of the four views was tapped.
            audioPlayButton.setOnClickListener(IndexedClickListener(0, this@PodcastActivity))

            podcastBackgroundImage.setOnClickListener(IndexedClickListener(1, this@PodcastActivity))

            podcastAudioImage.setOnClickListener(IndexedClickListener(2, this@PodcastActivity))

            audioPlayPreviousButton.setOnClickListener(IndexedClickListener(3, this@PodcastActivity))

            svPodcast.setOnTouchListener(PodcastScrollListener(this@PodcastActivity))
            // The service is normally not connected yet at this point, so the pause icon is only
            // set if a connection already exists.
            if (musicService != null && musicService?.isPlayerPlaying() == true) {
                audioPlayButton.setImageResource(R.drawable.ic_pause)
            }

            seekBarPodcast.setOnSeekBarChangeListener(PodcastSeekListener(this@PodcastActivity))
        }

        setupToolbar()
        initialize()
    }

    private fun initialize() {
        bindService(
            Intent(this, BackgroundMusicService::class.java),
            musicConnection,
            Context.BIND_AUTO_CREATE
        )

        // Switches to the episode the service is holding, but only if the service reference is
        // already set here.
        if (musicService != null) {
            contentId = musicService!!.currentContentId
            viewModel.loadPodcast(contentId)
        }
    }

    override fun onSeekProgress(position: Int, duration: Int) {
        // Callbacks may arrive off the main thread, so all view updates are posted to the main
        // looper.
        mainHandler.post {
            try {
                // Handling the case when both
                // the audios are different.
                if (musicService != null && musicService?.currentContentId != contentId) {
                    seekBar_podcast?.progress = 0
                    return@post
                }

                seek_end_time?.apply {
                    // Milliseconds are split into h:m:ss. For example, 3,725,000 ms gives 1 h,
                    // 125,000 ms left, 2 min and 5 s, shown as "1:2:05". Under an hour the hour
                    // part is left out, so 90,000 ms shows as "1:30".
                    val endHr = (duration / 3600000).toLong()
                    val endMn = (duration % 3600000).toLong() / 60000
                    val endSc = (duration % 3600000 % 60000 / 1000).toLong()
                    var inputTime = ""
                    if (endHr > 0) {
                        inputTime += "$endHr:"
                    }
                    inputTime += endMn
                    inputTime += ":"
                    inputTime += if (endSc < 10)
                        "0$endSc"
                    else endSc
                    seek_end_time.text = inputTime

                }
                seek_start_time?.apply {
                    val endHr = (position / 3600000).toLong()
                    val endMn = (position % 3600000).toLong() / 60000
                    val endSc = (position % 3600000 % 60000 / 1000).toLong()
                    var inputTime = ""
                    if (endHr > 0) {
                        inputTime += "$endHr:"
                    }
                    inputTime += endMn
                    inputTime += ":"
                    inputTime += if (endSc < 10)
                        "0$endSc"
                    else endSc
                    seek_start_time.text = inputTime
                }

                // Progress is a 0 to 100 percentage of whole seconds. For example, 90 s of 3,725 s
                // gives 2.41, which becomes 2. If the duration is under one second the result is
                // 0/0, which is NaN and converts to 0.
                val pos: Int = position.div(1000).toInt()
                val dur: Int = duration.div(1000).toInt()
                val seconds: Double = pos.toDouble() / dur.toDouble() * 100

                seekBar_podcast?.progress = seconds.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPlaybackPrepared() {
        musicService?.let {
            // The episode is reloaded only while the service is active and holds content other
            // than what this screen shows.
            if (!it.isActive || contentId == it.currentContentId) return

            viewModel.loadPodcast(it.currentContentId)
        }
    }

    override fun onPlaybackStarted() {
        // Hides the play button behind the streaming spinner until onPlaybackResumed restores it.
        audio_play_button.visibility = View.INVISIBLE
        streaming_progress_bar.visibility = View.VISIBLE
    }

    override fun onPlaybackResumed() {
        startTime = Date()
        audio_play_button.visibility = View.VISIBLE
        streaming_progress_bar.visibility = View.GONE
        audio_play_button.setImageResource(R.drawable.ic_pause)
    }

    override fun onPlaybackPaused() {
        val endTime = Date()
        startTime?.run {
            // Adds the span of this resume/pause pair. For example, resuming then pausing 30 s
            // later adds 30,000.
            playedMillis += (endTime.time - startTime!!.time)
        }
        audio_play_button.setImageResource(R.drawable.ic_podcast_play)
    }

    override fun onPlaybackCompleted() {
        viewModel.markCompleted(audioId)
        // The tally is reset after completion, so a replay starts counting from zero.
        playedMillis = 0
    }

    override fun onPlaybackError(errorCode: Int) {
    }

    override fun onAudioMissing() {
    }

    override fun onPlaybackStopped() {
        saveListeningTime()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.quote_details_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.quote_share -> {
                // With no share URL loaded yet, the item does nothing and the menu event is still
                // reported as handled.
                if (!shareUrl.isNullOrEmpty()) {
                    val sharePodcastText = getString(R.string.str_share_text_SG_blog) + " " + shareUrl
                    val sendIntent = Intent().run {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, sharePodcastText)

                        // The chooser wraps the send intent and is what run returns, so the
                        // chooser is what gets started.
                        Intent.createChooser(this, "Share link!")
                    }

                    startActivity(sendIntent)
                    Analytics.logEvent(tv_podcast_title.text.toString(), "Shared Audio")
                }
            }
            else -> super.onOptionsItemSelected(item)
        }
        // True is returned for every item, including those passed to the superclass.
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        setToolbarTitle(getString(R.string.str_podcast))
        // These observers copy the view model's data into shareUrl, title, audioId and audioUrl,
        // which togglePlayback and the share item read.
        viewModel.audioLiveData.observe(this, AudioObserver(this))

        viewModel.contentLiveData.observe(this, ContentObserver(this))

        viewModel.titleLiveData.observe(this, IndexedObserver(0, this))
        viewModel.shareLiveData.observe(this, IndexedObserver(1, this))

        fab_search.setOnClickListener {

            val intent = Intent(this@PodcastActivity, SearchActivity::class.java)
            startActivity(intent)
        }

        // Pending callbacks are cleared first, so only one hint-hiding runnable is ever queued,
        // and it runs 4 seconds later.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(HideHintRunnable(this), 4000)

    }

    private fun saveListeningTime() {

        "CleverTab $podcastSource $startTime"
        if (startTime != null) {

            val endTime = Date()
            // Milliseconds since the most recent resume, used only when no pause has been counted.
            val timeDiff = endTime.time - startTime!!.time

            var playedSeconds = (timeDiff / 1000)
            // The accumulated pause total takes precedence. For example, 30 s played before a
            // pause is logged as 30, whatever time has passed since.
            if (playedMillis != 0L) { // Playing time accumulated up to the last pause
                playedSeconds = (playedMillis / 1000)
            }
            Analytics.logPlayTime(
                title,
                podcastSource,
                "wisdom",
                playedSeconds.toInt()
            )


        }
    }

    override fun pausePlayback() {
        // Only pauses when a connected service reports that it is playing.
        if (musicService != null && musicService?.isPlayerPlaying()!!) {
            musicService?.pausePlayback()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // The listener is removed before unbinding so the service stops calling back into this
        // destroyed activity. Listening time is then logged one last time.
        musicService?.unregisterListener(this)
        unbindService(musicConnection)
        saveListeningTime()
        super.onDestroy()
    }

    fun getViewModelForActivity(): PodcastViewModel {

        return viewModel
    }

    private val noOpRunnable = Runnable {
        try {
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Used only for the delayed hint-hiding runnable; it is separate from mainHandler, which
     * carries the seek updates.
     */
    var handler = Handler()

    companion object {
        // Toggles play and pause when the service has this episode prepared. Otherwise it asks the
        // service to load audioUrl, which requires the audio observer to have set it already. In
        // the pause branch, the spinner is hidden and the icon set before pausing;
        // onPlaybackPaused later switches it to the play icon.
        fun togglePlayback(activity: PodcastActivity) {
            when {
                activity.musicService?.isPrepared == true && activity.musicService?.currentContentId == activity.contentId -> {
                    if (activity.musicService!!.isPlayerPlaying()) {
                        activity.findViewById<ProgressBar>(R.id.streaming_progress_bar).visibility = View.GONE
                        activity.findViewById<ImageView>(R.id.audio_play_button)
                            .setImageResource(R.drawable.ic_pause)
                        activity.musicService!!.pausePlayback()
                    } else
                        activity.musicService!!.startPlayback()
                }
                else -> activity.musicService?.loadMusic(
                    activity.audioUrl!!,
                    activity.findViewById<TextView>(R.id.tv_podcast_title).text.toString(),
                    activity,
                    true,
                    PodcastActivity::class.java.simpleName,
                    activity.audioId,
                    true,
                    activity.contentId
                )
            }
        }

        // Throws if the service is not connected yet.
        fun getMusicService(activity: PodcastActivity) = activity.musicService!!

        fun getContentId(activity: PodcastActivity): String = activity.contentId

        fun getTitle(activity: PodcastActivity) = activity.title
    }

}
