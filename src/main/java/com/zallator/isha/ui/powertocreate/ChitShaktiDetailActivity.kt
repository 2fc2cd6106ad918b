/*
 * Shows the detail screen for one meditation category and plays its audio through a bound
 * BackgroundMusicService. The category comes from an intent extra and selects the texts, image,
 * share text, analytics name and base id. The base id and saved language form the entry id that
 * the PowerToCreateViewModel uses to load or fetch the audio. Observers and click handlers are
 * attached in onResume, and showDownloading and showReadyState switch the layout between its
 * download and ready states. Playback callbacks track listening time in startTime and
 * elapsedMillis, and onDestroy reports that time to Analytics before unbinding.
 */
package com.zallator.isha.ui.powertocreate

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallator.isha.SadhguruApplication
import com.zallator.isha.service.BackgroundMusicService
import com.lorsalia.app.R
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2 as BaseActivity
import app.shared.core.adapter.TextListAdapter
import isha.app.ui.databinding.ActivityChitShaktiDetailBinding
import app.core.common.ui.powertocreate.PowerToCreateViewModel
import app.core.common.ui.powertocreate.ReadyObserver
import app.core.common.ui.powertocreate.SeekListener
import app.core.common.ui.powertocreate.StatusObserver
import app.core.common.data.image.ImageLoader
import java.util.Date

/**
 * Acts as the PlaybackListener for the shared music service, but it registers itself only when the
 * service is already active and playing at onResume.
 */
class ChitShaktiDetailActivity : BaseActivity(), BackgroundMusicService.PlaybackListener {

    private lateinit var viewModel: PowerToCreateViewModel
    private lateinit var binding: ActivityChitShaktiDetailBinding
    lateinit var language: String
    private var category: String? = null
    private var yogaText: String? = null
    internal var title: String? = null
    internal var audioUrl: String? = null
    /**
     * Start of the current timed span. It is set when the screen opens and again on every resume,
     * and each pause closes the span.
     */
    private var startTime: Date? = null
    /**
     * Sum of the closed spans in milliseconds. While it is still zero, onDestroy measures from
     * startTime instead.
     */
    private var elapsedMillis: Long = 0L
    private var analyticsName: String? = null
    var musicService: BackgroundMusicService? = null
    private var shareUrl: String? = null
    private var application: SadhguruApplication = SadhguruApplication()
    /**
     * Final values have the form "power_to_create_<category>". It stays empty when the category
     * extra matches no branch.
     */
    private var baseId = ""
    /**
     * onCreate always overwrites this default with the extra. A missing extra gives an empty
     * value, which stops the audio-played analytics event in onDestroy.
     */
    internal var source = "campaigns"
    /**
     * Created on the thread that builds the activity, so runnables posted from onSeekProgress run
     * there and can touch the views.
     */
    private val handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_chit_shakti_detail)
        viewModel = ViewModelProvider(this).get(PowerToCreateViewModel::class.java)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.scrollContainer.smoothScrollTo(0, 0)

        // Binding is asynchronous, so musicService stays null until onServiceConnected runs, and
        // every use below checks for null.
        bindService(Intent(this, BackgroundMusicService::class.java), connection, BIND_AUTO_CREATE)

        // A missing extra becomes an empty string, which matches no branch, so title,
        // analyticsName, shareUrl and baseId keep their defaults.
        category = intent.getStringExtra("power_to_create_meditation_key") ?: ""
        source = intent.getStringExtra("chit_shakti_source") ?: ""
        // Only the six listed codes are kept. For example, a saved "hi" gives "hi", while any
        // other saved value leaves "any".
        language = "any"
        when (SadhguruApplication.getInstance().getSavedLanguage()) {
            "hi" -> {
                language = "hi"
            }
            "ta" -> {
                language = "ta"
            }
            "te" -> {
                language = "te"
            }
            "ml" -> {
                language = "ml"
            }
            "mr" -> {
                language = "mr"
            }
            "kn" -> {
                language = "kn"
            }
        }

        if (category != null) {
            // The extra is compared with the localized resource strings of the current locale, so
            // the sender must pass the same resource text.
            if (category == getString(R.string.str_love)) {
                title = getString(R.string.str_chit_shakti_love)
                analyticsName = "chit shakti - love"
                binding.tvCreateTitle.text = getString(R.string.str_love)
                ImageLoader.loadImage(binding.powerToCreateMeditation, R.drawable.create_love)
                binding.powerToCreateDownloadSizeText.text = resources.getString(R.string.download_audio, getString(R.string.power_to_create_love_file_size))
                getString(R.string.power_to_create_love_file_size)
                binding.createLoveDetailText.text = getString(R.string.str_chit_shakti_love_text)
                baseId = (baseId + "love")
                yogaText = getString(R.string.yoga_chit_shakti_love)
                // A fixed duration label is shown until the first onSeekProgress call replaces it
                // with the real length.
                binding.seekEndTimePowerToCreate.text = getString(R.string.str_chit_shakti_for_love_audio_play_back)
                // Only this assignment decides baseId, because it overwrites the concatenation
                // made a few lines earlier.
                baseId = "power_to_create_love"
                shareUrl = getString(R.string.str_share_text_CS_Love)
            }

            else if (category == getString(R.string.str_health)) {
                title = getString(R.string.str_chit_shakti_health)
                analyticsName = "chit shakti - health"
                binding.tvCreateTitle.text = getString(R.string.str_health)
                ImageLoader.loadImage(binding.powerToCreateMeditation, R.drawable.create_health)
                binding.powerToCreateDownloadSizeText.text = resources.getString(R.string.download_audio, getString(R.string.power_to_create_health_file_size))
                getString(R.string.power_to_create_health_file_size)
                binding.createLoveDetailText.text = getString(R.string.str_chit_shakti_health_text)
                baseId = (baseId + "health")
                yogaText = getString(R.string.yoga_chit_shakti_health)
                binding.seekEndTimePowerToCreate.text = getString(R.string.str_chit_shakti_for_health_audio_play_back)
                baseId = "power_to_create_health"
                shareUrl = getString(R.string.str_share_text_CS_Health)
            }

            else if (category == getString(R.string.str_success)) {
                title = getString(R.string.str_chit_shakti_success)
                analyticsName = "chit shakti - success"
                binding.tvCreateTitle.text = getString(R.string.str_success)
                ImageLoader.loadImage(binding.powerToCreateMeditation, R.drawable.create_success)
                binding.powerToCreateDownloadSizeText.text = resources.getString(R.string.download_audio, getString(R.string.power_to_create_success_file_size))
                getString(R.string.power_to_create_success_file_size)
                binding.createLoveDetailText.text = getString(R.string.str_chit_shakti_success_text)
                baseId = (baseId + "success")
                yogaText = getString(R.string.yoga_chit_shakti_success)
                binding.seekEndTimePowerToCreate.text = getString(R.string.str_chit_shakti_for_success_audio_play_back)
                baseId = "power_to_create_success"
                shareUrl = getString(R.string.str_share_text_CS_Success)
            }

            else if (category == getString(R.string.str_peace)) {
                title = getString(R.string.str_chit_shakti_peace)
                analyticsName = "chit shakti - peace"
                binding.tvCreateTitle.text = getString(R.string.str_peace)
                ImageLoader.loadImage(binding.powerToCreateMeditation, R.drawable.create_peace)
                binding.powerToCreateDownloadSizeText.text = resources.getString(R.string.download_audio, getString(R.string.power_to_create_peace_file_size))
                getString(R.string.power_to_create_peace_file_size)
                binding.createLoveDetailText.text = getString(R.string.str_chit_shakti_peace_text)
                baseId = (baseId + "peace")
                yogaText = getString(R.string.yoga_chit_shakti_peace)
                binding.seekEndTimePowerToCreate.text = getString(R.string.str_chit_shakti_for_peace_audio_play_back)
                baseId =
                    "power_to_create_peace"
                shareUrl = getString(R.string.str_share_text_CS_Peace)
            }
        }

        // Without a matching category the title stays null, and the toolbar keeps whatever title
        // it already had.
        if (!title.isNullOrEmpty()) {
            setToolbarTitle(title!!)
        }

        val rvAdapter = TextListAdapter(this)
        binding.rvPowerToCreate.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvPowerToCreate.isNestedScrollingEnabled = false
        binding.rvPowerToCreate.adapter = rvAdapter
        // The same preparation steps from a string array are listed for every category.
        val audioStringArray = resources.getStringArray(R.array.str_meditation_preparation)
        rvAdapter.setItems(audioStringArray)

        startTime = Date()
        baseId = baseId
        // This must run after the category branch has set baseId, because getEntryId builds the
        // key from it.
        viewModel.loadAudio(getEntryId(), language)

    }

    override fun onPlaybackStarted() {
    }

    /**
     * Adds the span since the last resume or since screen creation. For example, resuming at 10 s
     * and pausing at 70 s adds 60000.
     */
    override fun onPlaybackPaused() {
        val stopTime = Date()
        if (startTime != null) {
            elapsedMillis += (stopTime.time - this.startTime!!.time)
        }
        binding.ivPowerToCreatePlay.setImageResource(R.drawable.ic_play_speaker)
    }

    /**
     * Opens a new timed span. The paused time before it is never counted.
     */
    override fun onPlaybackResumed() {
        startTime = Date()
        binding.ivPowerToCreatePlay.setImageResource(R.drawable.ic_pause_white_icon)
    }

    override fun onPlaybackCompleted() {
    }

    /**
     * A stop returns the seek bar, start label and play icon to their initial state.
     */
    override fun onPlaybackStopped() {
        resetSeekBar()
    }

    override fun onPlaybackError(error: Int) {
    }

    override fun onPlaybackPrepared() {
    }

    /**
     * The player is stopped and released only if the service reports itself active. This happens
     * before the listener is removed and the service is unbound.
     */
    override fun onDestroy() {
        if(musicService!=null){
            musicService!!.let {musicService->
                if(musicService.isActive){
                    musicService.stopPlayback()
                    musicService.releasePlayer()
                }
            }
        }
        musicService?.unregisterListener(this)
        unbindService(connection)
        if (startTime != null) {
            val stopTime = Date()
            // After at least one pause, only the summed paused spans count, for example 95000 ms
            // gives 95. Otherwise the time since startTime is used, whole seconds after integer
            // division.
            val seconds = if (this.elapsedMillis != 0L) this.elapsedMillis/1000 else (stopTime.time - this.startTime!!.time)/1000
            if (!analyticsName.isNullOrEmpty()) {

                // The event is sent only when both a category matched and a source extra was
                // given.
                if (source.isNotEmpty()) Analytics.logAudioPlayed(analyticsName!!,
                    source,
                    seconds.toInt()
                )
            }
        }
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val actionbar = supportActionBar
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * This runs on every resume, so observers and click listeners are attached again each time the
     * screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.audioPath.observe(this, ReadyObserver(this))
        viewModel.downloadStatus.observe(this, StatusObserver(this))
        binding.ivPowerToCreatePlay.setOnClickListener(ClickHandler(0, this))
        binding.powerToCreateCancelDownload.setOnClickListener(ClickHandler(1, this))
        binding.audioShareIv.setOnClickListener(ClickHandler(2, this))
        binding.seekBarPowerToCreate.setOnSeekBarChangeListener(SeekListener(this))
        // The listener is registered only if the service is already connected and its player is
        // playing, and the icon then changes to pause.
        musicService?.let { musicService ->
            if (musicService.isActive && musicService.isPlayerPlaying()) {
                musicService.registerListener(this)
                binding.ivPowerToCreatePlay.setImageResource(R.drawable.ic_pause_white_icon)
            }
        }


    }

    /**
     * Called with millisecond values. The work is posted to the handler so the labels and seek bar
     * change on the handler's thread.
     */
    override fun onSeekProgress(playedUpTo: Int, totalDuration: Int) {
        handler.post(object : Runnable {
            override fun run() {
                try {
                    binding.seekEndTimePowerToCreate?.let { player ->
                        val hours: Int = (totalDuration / (1000 * 60 * 60)).toInt()
                        val minutes: Int = ((totalDuration % (1000 * 60 * 60)) / (1000 * 60)).toInt()
                        val seconds: Int = ((totalDuration % (1000 * 60 * 60)) % (1000 * 60)) / 1000
                        val secondsStr: String = if (seconds < 10) "0$seconds" else (seconds).toString()
                        var time = if (hours > 0) "$hours:" else ""
                        time = "$time$minutes:$secondsStr"
                        player.text = time
                    }
                    binding.seekStartTimePowerToCreate?.let { player ->
                        val hours: Int = (playedUpTo / (1000 * 60 * 60)).toInt()
                        val minutes: Int = ((playedUpTo % (1000 * 60 * 60)) / (1000 * 60)).toInt()
                        val seconds: Int = ((playedUpTo % (1000 * 60 * 60)) % (1000 * 60)) / 1000
                        val secondsStr: String = if (seconds < 10) "0$seconds" else (seconds).toString()
                        var time = if (hours > 0) "$hours:" else ""
                        time = "$time$minutes:$secondsStr"
                        player.text = time
                    }
                    // Whole seconds played over whole seconds total, times 100. For example, 30000
                    // out of 120000 gives 25.
                    val progress = (playedUpTo /1000).toDouble() / (totalDuration/1000) * 100

                    binding.seekBarPowerToCreate?.let { player ->
                        player.progress = progress.toInt()
                    }
                } catch (ex: Exception) {
                    // Any exception while updating the views is printed and dropped, so this
                    // callback never throws.
                    ex.printStackTrace()
                }
            }
        })
    }

    /**
     * Starts a fetch for the same entry id and language, then asks for a load again.
     */
    override fun onAudioMissing() {
        viewModel.fetchAudio(getEntryId(), language)
        viewModel.loadAudio(getEntryId(), language)
    }

    /**
     * Reads the saved language again rather than the language field. For example, base id
     * "power_to_create_peace" with a saved "ta" gives "power_to_create_peace_ta", and any language
     * outside the six gives the base id alone.
     */
    fun getEntryId(): String {
        if(SadhguruApplication.getInstance().getSavedLanguage() == "hi" ||
            SadhguruApplication.getInstance().getSavedLanguage() == "ta" ||
            SadhguruApplication.getInstance().getSavedLanguage() == "te" ||
            SadhguruApplication.getInstance().getSavedLanguage() == "ml" ||
            SadhguruApplication.getInstance().getSavedLanguage() == "mr" ||
            SadhguruApplication.getInstance().getSavedLanguage() == "kn"){
            return baseId + '_' + language
        } else {
            return baseId
        }

    }

    /**
     * Puts the start label, seek position and play icon back to their idle state.
     */
    fun resetSeekBar() {
        binding.seekBarPowerToCreate?.let { player ->
            binding.seekStartTimePowerToCreate?.text = "0.00"
        binding.seekBarPowerToCreate.setProgress(0)
        binding.ivPowerToCreatePlay.setImageResource(R.drawable.ic_play_speaker)
        }
    }

    /**
     * Only stores the service reference. Listener registration is left to onResume, and a
     * disconnect leaves the old reference in place.
     */
    val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, binder: IBinder) {
            musicService = (binder as BackgroundMusicService.ServiceBinder).getService()
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
        }
    }

    /**
     * Hides the play button and the seek bar, and shows the progress bar reset to 0 next to the
     * download size text.
     */
    fun showDownloading() {
        binding.ivPowerToCreatePlay.visibility = View.GONE
        binding.powerToCreateProgressBar?.let {
            binding.powerToCreateProgressBar.visibility = View.VISIBLE
        }
        binding.powerToCreateProgressBar?.let { binding.powerToCreateProgressBar.setProgress(0) }
        binding.powerToCreateDownloadingLayout?.let {
            binding.powerToCreateDownloadingLayout.visibility = View.GONE
        }
        binding.powerToCreateDownloadSizeText?.let {
            binding.powerToCreateDownloadSizeText.visibility = View.VISIBLE }
        binding.layoutPowerToCreateDownloaded?.let {
            binding.layoutPowerToCreateDownloaded.visibility = View.GONE
        }
        binding.powerToCreateAvailableOffline?.let {
            binding.powerToCreateAvailableOffline.visibility = View.GONE
        }
        binding.tvPowerToCreateDownloadingText?.let {
            binding.tvPowerToCreateDownloadingText.visibility = View.GONE
        }
        binding.seekBarPowerToCreateLayout?.let { binding.seekBarPowerToCreateLayout.visibility = View.GONE }
    }

    /**
     * Shows the play button, the offline marker and the seek bar, and keeps the url in audioUrl,
     * which is internal so other code in the module can read it.
     */
    fun showReadyState(audioUrl: String) {
        binding.ivPowerToCreatePlay?.let { binding.ivPowerToCreatePlay.setImageResource(R.drawable.ic_play_speaker) }
        binding.ivPowerToCreatePlay?.visibility = View.VISIBLE
        binding.powerToCreateProgressBar?.let { it.visibility = View.GONE }
        binding.powerToCreateDownloadingLayout?.let { it.visibility = View.GONE }
        binding.powerToCreateDownloadSizeText?.let { it.visibility = View.GONE }
        binding.layoutPowerToCreateDownloaded?.let { it.visibility = View.GONE }
        binding.powerToCreateAvailableOffline?.let { it.visibility = View.VISIBLE }
        binding.tvPowerToCreateDownloadingText?.let { it.visibility = View.GONE }
        binding.seekBarPowerToCreateLayout?.let { it.visibility = View.VISIBLE }
        this.audioUrl = audioUrl
    }

    /**
     * Sends shareUrl as plain text through a chooser. analyticsName is non-null here because every
     * branch that sets shareUrl also sets it.
     */
    override fun shareMeditation() {
        if (!shareUrl.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, shareUrl!!)
            startActivity(Intent.createChooser(intent, "Share link!"))
            Analytics.logEvent(analyticsName!!, "", "", "Shared Meditation")
        }
    }

    /**
     * Does nothing if the service is not yet connected or its player is not playing.
     */
    override fun pauseMusic() {
        musicService?.let { musicService ->
            if (musicService.isPlayerPlaying()) {
                musicService.pausePlayback()
            }
        }
    }

    companion object {
        const val FALLBACK_INDEX = 0
    }

}
