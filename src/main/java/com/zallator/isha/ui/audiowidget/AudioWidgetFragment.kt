/*
 * A compact player strip that mirrors the state of BackgroundMusicService and lets the user pause,
 * resume or close playback. onViewCreated binds and starts the service, wires the buttons and
 * observes the view model's audioEntity. Once connected, the fragment registers itself as the
 * service's playback listener, sets the strip's visibility and asks the view model for the
 * service's current content. The loaded entity is then handed back to the service through
 * playEntity. Service callbacks drive the title, spinner, play/pause icon and progress bar, and
 * the time between resumes and pauses is added up for the analytics sent on close.
 */
package com.zallator.isha.ui.audiowidget

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.drawable.AnimatedVectorDrawable
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.zallator.isha.Analytics
import isha.app.ui.databinding.FragmentAudioWidgetBinding2 as FragmentAudioWidgetBinding
import app.core.common.ui.audiowidget.AudioWidgetViewModel
import com.zallator.isha.utils.DialogUtils
import com.zallator.isha.database.entity.AudioEntity
import com.zallator.isha.service.BackgroundMusicService
import com.zallator.isha.ui.podcast.PodcastActivity
import com.lorsalia.app.R
import timber.log.Timber
import java.util.Date

/**
 * Because musicService is lateinit and is set only in onServiceConnected, most entry points first
 * check ::musicService.isInitialized before touching it.
 */
class AudioWidgetFragment : Fragment(), BackgroundMusicService.PlaybackListener,
    AudioManager.OnAudioFocusChangeListener {

    private lateinit var binding: FragmentAudioWidgetBinding

    private lateinit var contentId: String
    /**
     * Holds whichever animated icon type the ImageView yields in pausePlayback, so that its
     * animation can be started.
     */
    private var animatedVectorDrawable: AnimatedVectorDrawable? = null
    private var animatedVectorDrawableCompat: AnimatedVectorDrawableCompat? = null

    private lateinit var musicService: BackgroundMusicService
    /**
     * Set right after bindService in onViewCreated and cleared in onDestroyView, so unbindService
     * runs only after a bind call.
     */
    private var serviceBound = false

    /**
     * Copied from the loaded entity only when it is non-empty, so an empty createdOn keeps the
     * previous value.
     */
    private var createdOn: String? = ""

    /**
     * Posts to handler so the bar is set on that handler's looper. Example: position 45500 ms and
     * duration 180000 ms give 45 and 180 whole seconds, so 45 / 180 * 100 = 25. A duration under
     * 1000 ms leaves a zero divisor, and the double division then gives NaN or infinity instead of
     * throwing.
     */
    override fun onSeekProgress(position: Int, duration: Int) {
        handler.post(object : Runnable {
            override fun run() {
                try {
                    // Progress is computed on whole seconds
                    val totalSeconds = (duration.toLong() / 1000).toInt()
                    val currentSeconds = (position.toLong() / 1000).toInt()
                    val percentage = currentSeconds.toLong().toDouble() / totalSeconds.toLong() * 100
                    binding.progressBar?.progress = percentage.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that
     * constructs the fragment.
     */
    private val handler = Handler()
    /**
     * Set on each resume callback, and read by onPlaybackPaused and sendAnalytics as the start of
     * the current listening stretch.
     */
    private var startDate: Date? = null
    private var audioTitle: String? = ""
    /**
     * Running total of listened milliseconds, added to on each pause. When non-zero, sendAnalytics
     * prefers it over wall-clock time.
     */
    private var elapsedMillis: Long = 0

    /**
     * While the service still reports active or playing, only the icon changes to the paused
     * state; otherwise the whole strip is hidden.
     */
    override fun onPlaybackStopped() {
        musicService.isPlayerPlaying()
        musicService.isActive
        if (::musicService.isInitialized && (musicService.isActive || musicService.isPlayerPlaying()) || !::binding.isInitialized) {
            binding.ivAudioWidgetPlay.setImageResource(R.drawable.pause_to_play)
        } else {
            binding.audioWidgetLayout.visibility = View.GONE
        }
    }

    /**
     * While the service prepares, the spinner replaces the play button. onPlaybackResumed swaps
     * them back.
     */
    override fun onPlaybackStarted() {
        "onStartPreparing ${parentFragment}".toString()
        if (::musicService.isInitialized) {
            binding.tvAudioTitle.text = if (!TextUtils.isEmpty(musicService.audioTitle)) {
                musicService.audioTitle
            } else ""
            binding.audioWidgetProgress.visibility = View.VISIBLE
            binding.ivAudioWidgetPlay.visibility = View.INVISIBLE
        }
    }

    companion object {
        /**
         * Passes the player's current playing flag and the session's saved seekTime to loadMusic.
         * Nothing happens when the service holds no session, and a session with a null title or
         * contentId throws at the !! operators.
         */
        fun restartPlayback(fragment: AudioWidgetFragment) {
            fragment.run {
                // Resume the last session kept by the service
                musicService.podcastSession?.let { session ->
                    musicService.loadMusic(
                        session.url, session.title!!,
                        this, musicService.isPlayerPlaying(), AudioWidgetFragment::class.java.simpleName, session.createdOn, true, session.contentId!!,
                        session.seekTime
                    )
                }

            }
        }

        /**
         * Sends nothing unless a resume has set startDate. Example: resumed at 10:00:00 with no
         * pause and closed at 10:01:30 gives (90000 ms) / 1000 = 90 s. If an earlier pause had
         * stored 40000 ms in elapsedMillis, 40 s is sent instead.
         */
        private fun sendAnalytics(fragment: AudioWidgetFragment) {
            if (fragment.startDate != null) {
                val endDate = Date()
                val endTime = endDate.time
                val startTime = fragment.startDate!!.time
                val elapsedTime =
                    if (fragment.elapsedMillis != 0L) fragment.elapsedMillis / 1000 else (endTime - startTime) / 1000

                Analytics.trackAudioPlayback(
                    fragment.binding.tvAudioTitle.text.toString(),
                    fragment.audioTitle!!,
                    "wisdom",
                    elapsedTime.toInt()
                )
            }
        }
    }

    /**
     * Adds the time since the last resume to elapsedMillis. Example: resumed at t and paused at t
     * + 30 s adds 30000.
     */
    override fun onPlaybackPaused() {
        val endDate = Date()
        if (startDate != null) {
            elapsedMillis += endDate.time - startDate!!.time
        }
        binding.ivAudioWidgetPlay.setImageResource(R.drawable.pause_to_play)
    }

    override fun onPlaybackError(errorCode: Int) {
        //TODO Make toast as singleton and public
    }

    /**
     * Scoped to this fragment and created on first use, which is the binding setup in
     * onCreateView.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AudioWidgetViewModel::class.java)
    }
    /**
     * Restarts the listening clock, hides the spinner and shows the play button with the
     * play_to_pause icon.
     */
    override fun onPlaybackResumed() {
        startDate = Date()
        binding.audioWidgetProgress.visibility = View.INVISIBLE
        binding.ivAudioWidgetPlay.visibility = View.VISIBLE
        binding.ivAudioWidgetPlay.setImageResource(R.drawable.play_to_pause)
    }

    override fun onPlaybackPrepared() {
    }

    /**
     * The listener is registered before loadContent, so callbacks raised by the loadMusic call
     * that follows from it reach this fragment.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as BackgroundMusicService.ServiceBinder
            musicService = binder.getService()
            musicService.registerListener(this@AudioWidgetFragment)
            updateWidgetVisibility()
            loadContent()
        }

        override fun onServiceDisconnected(arg0: ComponentName) {

        }
    }

    /**
     * Inflates without a parent, then hands the fragment as lifecycle owner and its view model to
     * the binding so that the layout's bindings can observe them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = let {
        binding = FragmentAudioWidgetBinding.inflate(inflater, null, false).apply {
            lifecycleOwner = this@AudioWidgetFragment
            viewModel = this@AudioWidgetFragment.viewModel
        }

        "Widget Object onCreate: $this".toString()


        context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        binding.root
    }

    override fun onDestroy() {
        "Widget Object onDestroy: $this".toString()
        super.onDestroy()
    }

    /**
     * The view model loads the entity for the service's current content id. The result comes back
     * through the audioEntity observer set in onViewCreated, which calls playEntity. This runs
     * both on service connection and on every resume.
     */
    private fun loadContent() {
        if (::musicService.isInitialized) {
            musicService?.let {
                contentId = it.currentContentId
                contentId?.let { it1 ->
                    viewModel.loadAudio(it1)
                }
            }
        }
    }

    /**
     * Detaches the listener and drops the binding, so the service stops calling into a view that
     * no longer exists.
     */
    override fun onDestroyView() {
        "Widget Object onDestroyView: $this".toString()
        super.onDestroyView()
        if (::musicService.isInitialized) musicService.unregisterListener(this)
        if (serviceBound) {
            context?.let {
                // Unbinds whenever onViewCreated has bound the service.
                requireContext().unbindService(serviceConnection)
                serviceBound = false
            }
        }
    }


    override fun onPause() {
        super.onPause()

    }

    /**
     * Before the service connects, the checks inside loadContent and updateWidgetVisibility make
     * both calls no-ops. The listener is registered again only when the service is active but not
     * playing.
     */
    override fun onResume() {
        super.onResume()
        "Widget Object onResume: $this".toString()
        //To enable scroll the text
        requireView().findViewById<TextView>(R.id.tv_audio_title).isSelected = true

        loadContent()
        updateWidgetVisibility()
        if (::musicService.isInitialized) {
            musicService.run {
                if (isActive && !isPlayerPlaying()) {
                    registerListener(this@AudioWidgetFragment)
                }
            }
        }
    }

    /**
     * startService follows bindService, so the service is started and keeps running beyond this
     * binding. A failure in either call is only logged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val intent = Intent(context, BackgroundMusicService::class.java)
            requireContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            serviceBound = true
            requireContext().startService(intent)
        } catch (e: Exception) {
            Timber.e(e)
        }
        // Tapping play pauses when the player is playing; otherwise it resumes the service's
        // stored session. Before the service connects, taps are ignored.
        view.findViewById<ImageView>(R.id.iv_audio_widget_play).setOnClickListener {
            if (!::musicService.isInitialized) return@setOnClickListener
            if (musicService.isPlayerPlaying()) {
                pausePlayback()
            } else {
                restartPlayback(this)
            }
        }
        view.findViewById<TextView>(R.id.tv_audio_title).setOnClickListener {
            startActivity(Intent(requireContext(), PodcastActivity::class.java))
        }
        // Analytics are sent before pausing, so the reported time covers the playback being
        // closed.
        view.findViewById<ImageView>(R.id.iv_audio_widget_close).setOnClickListener {
            sendAnalytics(this)
            pausePlayback()
            binding.audioWidgetLayout.visibility = View.GONE
        }
        view.findViewById<ImageView>(R.id.iv_audio_widget_next).setOnClickListener {
            startActivity(Intent(requireContext(), PodcastActivity::class.java))
        }
        // Observing with viewLifecycleOwner ends delivery when the view is destroyed, which keeps
        // playEntity from reaching a stale binding.
        viewModel.audioEntity.observe(viewLifecycleOwner, Observer<AudioEntity> { playEntity(it) })
    }


    /**
     * The title is shown only when non-empty, after formatting by DialogUtils.formatTitle. The
     * entity is then passed to loadMusic with the PodcastActivity tag and the player's current
     * position, or 0 when there is no media player.
     */
    private fun playEntity(entity: AudioEntity) {
        if (!entity.title.isNullOrEmpty()) {
            val titleString: String = entity.title!!
            binding.root.findViewById<TextView>(R.id.tv_audio_title).text =
                DialogUtils.formatTitle(titleString)
        }
        if (!entity.createdOn.isNullOrEmpty()) {
            createdOn = entity.createdOn
        }
        // Paused audio stays paused, and playing audio goes on, from where the service has it
        musicService.loadMusic(
            entity.audioUrl,
            entity.title,
            this,
            musicService.isPlayerPlaying(),
            PodcastActivity::class.java.simpleName,
            entity.createdOn,
            true,
            entity.contentId,
            musicService.mediaPlayer?.currentPosition ?: 0
        )
    }

    /**
     * The strip is hidden only when the service is neither playing nor active and holds no podcast
     * session. Otherwise it is shown with the spinner hidden, and its icon follows
     * isPlayerPlaying.
     */
    fun updateWidgetVisibility() {
        if (::musicService.isInitialized) {
            val isAudioWidgetHide =
                musicService.run { !isPlayerPlaying() && !isActive && !hasPodcastSession() }

            if (isAudioWidgetHide) {
                if (::binding.isInitialized) {
                    binding.audioWidgetLayout.visibility = View.GONE
                    return
                }
            }
            if (::binding.isInitialized) {
                binding.audioWidgetLayout?.visibility = View.VISIBLE
            }
            if (::binding.isInitialized) {
                binding.audioWidgetProgress.visibility = View.INVISIBLE
                binding.ivAudioWidgetPlay.visibility = View.VISIBLE
            }
            if (musicService.isPlayerPlaying()) {
                requireView().findViewById<ImageView>(R.id.iv_audio_widget_play)
                    .setImageResource(R.drawable.play_to_pause)
            } else {
                requireView().findViewById<ImageView>(R.id.iv_audio_widget_play)
                    .setImageResource(R.drawable.pause_to_play)
            }
        }
    }

    /**
     * Does nothing unless the service exists and is playing. It then sets the pause_to_play
     * drawable and starts its animation, whichever animated drawable type the ImageView yields,
     * before pausing the service.
     */
    fun pausePlayback() {
        if (!::musicService.isInitialized || !musicService.isPlayerPlaying()) {
            return
        }

        binding.ivAudioWidgetPlay.setImageResource(R.drawable.pause_to_play)
        val drawable = binding.ivAudioWidgetPlay.drawable
        if (drawable is AnimatedVectorDrawableCompat) {
            animatedVectorDrawableCompat = drawable
            animatedVectorDrawableCompat!!.start()
        } else if (drawable is AnimatedVectorDrawable) {
            animatedVectorDrawable = drawable
            animatedVectorDrawable!!.start()
        }
        musicService.pausePlayback()
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Read but not used to gate the focus handling
        isRemoving
        // Only a transient loss of focus pauses playback; every other focus change is left without
        // action.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {

            }
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> {

            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {

            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                pausePlayback()
            }
            AudioManager.AUDIOFOCUS_LOSS -> {

            }
        }
    }

    override fun onAudioMissing() {

    }

    override fun onPlaybackCompleted() {

    }

}
