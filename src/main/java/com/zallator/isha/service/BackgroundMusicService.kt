package com.zallator.isha.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import com.zallator.isha.SadhguruApplication
import com.zallator.isha.database.AppDatabase
import com.zallator.isha.database.entity.AudioEntity
import com.zallator.isha.ui.audiowidget.AudioWidgetFragment
import com.zallator.isha.ui.podcast.PodcastActivity
import com.zallator.isha.Analytics
import app.base.core.notification.PlaybackNotifier
import com.zallator.isha.database.DatabaseProvider.getDatabase
import app.base.core.audio.AudioFocusListener
import app.base.core.audio.ProgressTask
import app.base.core.audio.audioFocusHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.lang.ref.WeakReference
import java.util.Timer

class BackgroundMusicService : Service(),
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener,
    AudioManager.OnAudioFocusChangeListener {

    // podcast session saved when a non podcast audio replaces a podcast audio
    var podcastSession: PodcastSession? = null
        private set

    // contentId, url, position, createdOn and title of the podcast audio played last
    data class PodcastSession(
        val contentId: String,
        val url: String,
        val seekTime: Int,
        val createdOn: String? = "",
        val title: String? = ""
    )

    companion object {
        const val DEFAULT_INDEX = 0
    }

    interface PlaybackListener {
        fun onPlaybackPrepared()
        fun onPlaybackResumed()
        fun onPlaybackStopped()
        fun onPlaybackPaused()
        fun onPlaybackStarted()
        fun onPlaybackCompleted()
        fun onPlaybackError(errorType: Int)
        fun onAudioMissing()
        fun onSeekProgress(seekProgress: Int, duration: Int)
    }

    /**
     * Binding returns this binder, which hands out the service.
     */
    inner class ServiceBinder : Binder() {
        fun getService(): BackgroundMusicService = this@BackgroundMusicService
    }

    internal var mediaPlayer: MediaPlayer? = null
    /** true while a player exists, playing or paused */
    val isActive: Boolean get() = mediaPlayer != null
    private val binder = ServiceBinder()
    var isPrepared: Boolean = false
        private set
    private var autoPlay: Boolean = false
    // where the audio that loadMusic loads next starts, in milliseconds
    private var seekPosition = 0
    /**
     * The listener is held weakly, so the service does not keep it alive.
     */
    internal var listenerRef: WeakReference<PlaybackListener>? = null
    private var timer: Timer? = null
    private var title: String? = null
    val audioTitle: String? get() = title
    private var source: String? = null
    private var createdOn: String? = null
    private var contentId: String = ""
    val currentContentId: String get() = contentId
    var isPodcast = false
        private set
    private lateinit var database: AppDatabase
    private var filePath: String = "" // Current file path.
    /**
     * This is raised in onBind and lowered in onUnbind.
     */
    var bindCount = 0
    private var isSessionRestored = false

    private var isPaused = false

    private var audioManager: AudioManager? = null
    private var focusRequest: AudioFocusRequest? = null
    // Track our own transient state
    private var wasTransientLoss = false
    // Track delayed focus (we requested delayed, system hasn't granted yet)
    private var delayedFocusPending = false
    private val focusLock: Any = Any()

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                // user granted focus
                if (delayedFocusPending || wasTransientLoss) {
                    synchronized(focusLock) {
                        delayedFocusPending = false
                        wasTransientLoss = false
                    }
                    startPlayback()
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // temporary loss of audio focus; the later GAIN resumes only what was playing
                synchronized(focusLock) {
                    wasTransientLoss = isPlayerPlaying()
                    delayedFocusPending = false
                }
                pausePlayback()
            }
                // The flags are cleared so that a later GAIN is ignored, and playback stays paused
                // until something starts it explicitly.
                AudioManager.AUDIOFOCUS_LOSS -> {
                    // Fully lost, forget any pending requests
                    synchronized(focusLock) {
                        wasTransientLoss = false
                        delayedFocusPending = false
                    }
                    pausePlayback()
                }
        }
    }


    fun hasPodcastSession() : Boolean {
        return podcastSession != null
    }

    /**
     * isPlaying can throw IllegalStateException when the player is in an invalid state. In that
     * case this returns false.
     */
    fun isPlayerPlaying(): Boolean {
        try {
            if (mediaPlayer != null) {
                return mediaPlayer?.isPlaying ?: false
            }
        } catch (e : IllegalStateException) {
            e.printStackTrace()
        }
        return false
    }

    fun stopPlayback() {
        pausePlayback()
        // Pausing first notifies the listener and cancels the timer. Clearing isPrepared stops
        // "actionplay" from starting a stopped player.
        mediaPlayer?.stop()
        isPaused = false
        isPrepared = false
    }

    fun pausePlayback() {
        // isPaused is set even when nothing is playing. The listener, notifier and timer change
        // only when the player is actually playing.
        isPaused = true
        if (mediaPlayer?.isPlaying == true) {
            try {
                listenerRef?.get()?.onPlaybackPaused()
                notifyPlayerState(2)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mediaPlayer?.pause()
            cancelTimer()
        }
    }

    /**
     * This releases the player and sets it to null, but it keeps podcastSession and isPodcast.
     */
    fun stopPlayerSilently() {
        try {
            mediaPlayer?.let {
                try {
                    listenerRef?.get()?.onPlaybackStopped()
                    notifyPlayerState(2)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                cancelTimer()
                it.pause()
                it.stop()
                it.release()
                isPrepared = false
                isPaused = false
            }
            mediaPlayer = null
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike stopPlayerSilently, this also clears the saved podcast session and isPodcast, and it
     * records a close event.
     */
    fun releasePlayer() {
        try {
            mediaPlayer?.let {
                try {
                    podcastSession = null
                    isPrepared = false
                    isPodcast = false
                    isPaused = false
                    it.pause()
                    it.stop()
                    listenerRef?.get()?.onPlaybackStopped()
                    playbackTracker.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                cancelTimer()
                it.release()
            }
            mediaPlayer = null
            showNotification("notification_close")
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun seekToPercent(progress: Int) {
        mediaPlayer?.duration?.let {
            // whole seconds of the duration
            val timer = (progress.toDouble() / 100) * (it / 1000)
            mediaPlayer?.seekTo(timer.toInt() * 1000)
        }
    }

    private fun cancelTimer() {
        timer?.cancel()
    }

    private val playbackTracker = PlaybackNotifier()

    /**
     * Start playback of music.
     * @param filepath URI or URL of the audio file.
     * @param title title of the audio file.
     * @param listener callback object for adding event listener.
     * @param autoPlay self explanatory
     */
    fun loadMusic(
        filepath: String,
        title: String,
        listener: PlaybackListener,
        autoPlay: Boolean = false,
        source: String?, // class name of the triggered activity
        createdOn: String? = "",
        isPodcast: Boolean = false,
        contentId: String = "",
        seekPosition: Int = 0,
    ) {
        if (isPodcast) {
            playbackTracker.dismiss()
            podcastSession = null
        } else if (this.isPodcast) {
            // This must run before the fields below are overwritten and before stopPlayerSilently
            // releases the player. Otherwise the previous podcast's position, path and title would
            // be lost.
            val seekPosition = mediaPlayer?.currentPosition ?: 0
            podcastSession = PodcastSession(this.contentId, this.filePath, seekPosition, this.createdOn, this.title)
            val log = "Saved podcast session: ${podcastSession}"
        }

        // This runs after loadMusic returns, so isSessionRestored keeps its earlier value until
        // the lookup finishes. It compares the new contentId with the one stored last.
        CoroutineScope(Dispatchers.Main).launch {
            if (contentId.isEmpty()) {
                isSessionRestored = false
            } else {
                val sessionId = loadContentId()
                isSessionRestored = contentId == sessionId
            }
        }

        listenerRef = WeakReference(listener)
        this.autoPlay = autoPlay
        this.seekPosition = seekPosition
        this.title = title
        this.source = source
        this.createdOn = createdOn
        this.filePath = filepath
        this.database = getDatabase(this)
        this.isPodcast = isPodcast
        this.contentId = contentId
        /** switch playback on the same media player. */
        stopPlayerSilently()
        if (!filepath.contains("http://") && !filepath.contains("https://") && !File(this.filePath).exists()) {
            try {
                listenerRef?.get()?.onAudioMissing()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        // Podcast audio always plays through the application's proxy URL.
        this.filePath = if (isPodcast) {
            (applicationContext as SadhguruApplication).proxy.getProxyUrl(this.filePath)
        } else {
            this.filePath
        }
        loadDataSource(this.filePath)
    }

    fun registerListener(listener: PlaybackListener?) {
        val log = "RegisterListener: $listener"
        if (listener == null) listenerRef = null
        else listenerRef = WeakReference(listener)
    }

    /** A screen that closes drops itself, unless another screen has registered since. */
    fun unregisterListener(listener: PlaybackListener) {
        if (listenerRef?.get() === listener) listenerRef = null
    }

    override fun onCompletion(mp: MediaPlayer?) {
        mp?.let {
            try {
                val log = "Noteifing listeners $listenerRef"
                listenerRef?.get()?.onPlaybackCompleted()
                stopPlayerSilently()
                // only for podcasts
                if (isPodcast) {
                    // The player is released before the next podcast entry is loaded, so
                    // onCompletion never reuses the finished player.
                    playNextAudio()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            cancelTimer()
            isPaused = false
        }
    }

    override fun onPrepared(mp: MediaPlayer?) {

        val log = "onPrepared => $mp"
        mp?.let {
            isPrepared = true

            try {
                listenerRef?.get()?.onPlaybackPrepared()
                notifyPlayerState(1)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The player always starts first and then pauses when autoPlay is off. The listener
            // and notifier therefore see a resume followed by a pause, and the player is left
            // prepared at its seek position: a resumed session goes on from where it stopped, and
            // the queue's next tracks start at 0.
            it.seekTo(seekPosition)
            seekPosition = 0
            startPlayback()
            isPaused = false
            if (!autoPlay) pausePlayback()
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        bindCount--
        return super.onUnbind(intent)
    }

    override fun onCreate() {
        super.onCreate()

        database = getDatabase(this)
        // Init audiomanager BEFORE anything else
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // On API 26 and above, focus is requested for media playback, and a delayed grant is
        // accepted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            focusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN) // media
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                    )
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(this, audioFocusHandler)
                    .build().apply {
                        // When the request returns DELAYED, the pending flag lets the later GAIN
                        // callback start playback.
                        audioManager?.requestAudioFocus(this)?.let { res ->
                            if (res == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
                                synchronized(focusLock) { delayedFocusPending = true }
                            }
                        }
                    }
        }
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // on version Android O and above, request Audio focus with a focusRequest object.
                val focusRequest: AudioFocusRequest =
                    AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setOnAudioFocusChangeListener(AudioFocusListener(this)).build()
                it.requestAudioFocus(focusRequest)
            }
        }
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call onCompletion
     * for it.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        try {
            listenerRef?.get()?.onPlaybackError(what)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cancelTimer()
        // A player in the error state can't start again: it is released, and a later play loads anew.
        stopPlayerSilently()
        return true
    }

    override fun onBind(intent: Intent): IBinder {
        bindCount++
        return binder
    }

    /**
     * "actionplay" toggles playback. It starts an existing player only once it is prepared, and
     * reloads from the last filePath when no player exists.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        when (action) {
            "actionplay" -> {
                if (mediaPlayer?.isPlaying == true) {
                    pausePlayback()
                } else if (mediaPlayer != null) {
                    if (isPrepared) startPlayback()
                } else {
                    mediaPlayer?.let {} ?: filePath?.run(::loadDataSource)
                }
            }
            "actionnext" -> {
                    stopPlayerSilently()
                    playNextAudio()
            }
            "actionprevious" -> {
                    stopPlayerSilently()
                    stopPlayerSilently()
                    CoroutineScope(Dispatchers.Main).launch {
                        playPreviousAudio()
                    }
            }
            "actionclose" -> {
                // Only podcasts drop the saved session here. Other audio keeps podcastSession for
                // later.
                if (isPodcast) {
                    // for podcastplayback the session should be cleared!
                    releasePlayer()
                }
                // The player goes at once, even while a screen is still bound; the service stops
                // once nothing is bound, and Android then calls onDestroy.
                stopPlayerSilently()
                playbackTracker.dismiss()
                stopSelf()
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        stopPlayerSilently()
        cancelTimer()
        playbackTracker.dismiss()
        super.onDestroy()
    }

    fun startPlayback() {
        isPaused = false
        mediaPlayer?.let {
            try {
                listenerRef?.get()?.onPlaybackResumed()
                notifyPlayerState(3)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            it.start()
            timer = Timer()
            // Progress is reported every 100 ms after a first delay of 100 ms. The timer is
            // cancelled on pause, stop, completion and error.
            timer?.schedule(ProgressTask(this), 100, 100)
            // do not play on while a call is in progress
            audioManager?.run {
                // This check comes after start, so during a call the player is paused right away.
                if (mode == AudioManager.MODE_IN_CALL) {
                    pausePlayback()
                }
            }
        }

    }

    /**
     * load the audio data from the filePath if HTTP it creates a streamable proxy url
     * or creates a mediaPlayer instance with a file url which is automatically decoded
     * by Android
     */
    private fun loadDataSource(filePath: String) {
        try {
            // A URL that already points to the local proxy on 127.0.x.x is not wrapped a second
            // time.
            if (filePath.contains("http://") && !filePath.contains("127.0")) {
                this.filePath = (applicationContext as SadhguruApplication).proxy.getProxyUrl(this.filePath)
            }
            mediaPlayer = MediaPlayer()
            try {
                mediaPlayer?.setDataSource(filePath)
            } catch (e: Exception) {
                // An unreadable source: the half-built player is released and the listener told.
                Timber.d("Exception when trying to load media: ${e.message}")
                mediaPlayer?.release()
                mediaPlayer = null
                listenerRef?.get()?.onPlaybackError(MediaPlayer.MEDIA_ERROR_UNKNOWN)
                return
            }
            mediaPlayer?.setVolume(100.0f, 100.0f)//Full volume
            mediaPlayer?.setOnPreparedListener(this)
            mediaPlayer?.setOnCompletionListener(this)
            mediaPlayer?.setOnErrorListener(this)
            mediaPlayer?.prepareAsync()
            this.isPaused = false
            this.listenerRef?.get()?.onPlaybackStarted()
            notifyPlayerState(1)
        } catch (e: Exception) {
            Timber.d("Exception when trying to load media: ${e.message}")
        }

    }

    /**
     * send state change to the playback notifier
     * 1: loaded or prepared, 2: paused or stopped, 3: playing
     */
    private fun notifyPlayerState(playbackState: Int) {
        // if the activity name is podcast activity send contentId
        if (source == PodcastActivity::class.java.simpleName || source == AudioWidgetFragment::class.java.simpleName) {
            // Podcast and widget playback are both reported as PodcastActivity with the contentId.
            // Other sources send an empty contentId.
            val source: String = PodcastActivity::class.java.simpleName
            // title must be set, which loadMusic does before any load.
            playbackTracker.show(this, title!!, playbackState, isSessionRestored, source, contentId)
        } else{
            playbackTracker.show(this, title!!, playbackState, isSessionRestored, source!!, "")
        }
    }

    private fun showNotification(action: String) {
        // An empty or null title is reported as "".
        val title = if (TextUtils.isEmpty(title)) "" else title
        Analytics.trackEvent(title!!, action, "wisdom", 0)
    }

    /** contentId of the podcast session stored last */
    private suspend fun loadContentId(): String? = withContext(Dispatchers.IO) {
        database.audioDao().getLastPlayedContentId()
    }

    /** file path of the podcast audio stored last */
    private suspend fun loadFilePath(): String = withContext(Dispatchers.IO) {
        database.audioDao().getLastPlayedFilePath()
    }

    /** audio following the one stored under the given file path */
    private suspend fun loadAudioEntity(filePath: String): AudioEntity? = withContext(Dispatchers.IO) {
        database.audioDao().getNextAudio(filePath)
    }

    /**
     * The previous entry is looked up from the current filePath. When none exists, the current
     * audio is reloaded.
     */
    private suspend fun playPreviousAudio() {
        val audioEntity = withContext(Dispatchers.IO) {
            database.audioDao().getPreviousAudio(this@BackgroundMusicService.filePath)
        }
        audioEntity?.run {
            this@BackgroundMusicService.filePath = audioUrl
            this@BackgroundMusicService.title = title
            this@BackgroundMusicService.createdOn = createdOn
        }
        loadDataSource(this@BackgroundMusicService.filePath)
        showNotification("notification_previous")
    }

    /** send entire audioEntity object so that everything is restored from the current object next audio track*/
    private fun playNextAudio() {
        CoroutineScope(Dispatchers.Main).launch {
            val filePath = withContext(Dispatchers.IO) {
                val lastFilePath = loadFilePath()
                isSessionRestored = false
                val audioEntity = loadAudioEntity(lastFilePath)
                audioEntity?.run {
                    this@BackgroundMusicService.filePath = audioUrl
                    this@BackgroundMusicService.title = title
                    this@BackgroundMusicService.createdOn = createdOn
                }
                this@BackgroundMusicService.filePath
            }
            loadDataSource(filePath)
            showNotification("notification_next")
        }
    }
}
