/*
 * Shows one yoga practice, chosen by the "yoga_practices" intent extra, and lets the user
 * download, cancel and play its video offline, or open a short companion video in a dialog.
 * onCreate fills the texts, URLs and a content id from string resources, restores a running
 * download from the application's download manager, and connects the view model's LiveData to
 * observers built with this activity. showDownloadReadyState, showDownloadingState and
 * onVideoDownloaded each set the visibility of the same group of views, so whichever of them ran
 * last decides whether the ready, downloading or offline layout is visible. onResume asks the view
 * model about the download again each time the screen returns.
 */
package com.zallator.isha.ui.yogatools.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.lifecycle.ViewModelProvider

import com.zallator.isha.SadhguruApplication
import com.lorsalia.app.R

import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2 as BaseActivity
import app.core.base.ui.yoga.practices.DownloadProgressObserver
import app.core.base.ui.yoga.practices.DownloadStateObserver
import app.core.base.ui.yoga.practices.YogaPracticesViewModel
import app.core.common.data.image.ImageLoader
import isha.app.ui.databinding.ActivityYogaPracticesBinding as YogaPracticesBinding
import app.shared.core.util.UrlUtils
import app.core.base.util.formatProgressText

import com.zallator.isha.ui.videoplayer.VideoPlayerActivity as YogaVideoPlayer

import java.util.Locale

class YogaPracticesDetailsActivity : BaseActivity() {

    private lateinit var viewModel: YogaPracticesViewModel
    private lateinit var application: SadhguruApplication
    /**
     * The main video's YouTube link. It is read only to get the video id whose thumbnail fills
     * iv_yoga_for_health.
     */
    private var videoUrl: String = ""
    private var screenTitle: String = ""
    private var yogaPractice: String? = null
    private lateinit var language: String
    /**
     * Set in every branch of the practice switch in onCreate and passed to the view model by both
     * download buttons. Because it is lateinit, reading it before any branch has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var videoDownloadUri: String
    /**
     * The key shared by the view model's download and cancel calls, the application's
     * downloadProgresses map and the localVideo lookup. It is the practice prefix plus the
     * language, so "yoga_for_joy_" with "hi" gives "yoga_for_joy_hi", and each language version is
     * downloaded and tracked on its own.
     */
    private var contentId: String = ""
    /**
     * Stays empty for "yoga_for_wellbeing" and "yoga_for_ie", whose sub-video card and play icon
     * are hidden.
     */
    private var subVideoUrl: String = ""
    /**
     * Stays null until onVideoDownloaded supplies a path. While null, the player is started
     * without a "media_url" extra.
     */
    private var localVideoPath: String? = null
    /**
     * The analytics source sent with the page view and to the player. onCreate replaces a null or
     * empty extra with "yoga tab" before the first use.
     */
    private var yogaToolsSource: String? = null
    companion object {
        private const val DEFAULT_VALUE = 0
    }
    /**
     * Hides the download and play buttons and shows the progress bar and the downloading row with
     * its "downloading" text. The bar's progress is left untouched, so a value restored in
     * onCreate stays visible.
     */
    fun showDownloadingState() {

        findViewById<ImageView>(R.id.download_yoga_video).visibility = View.GONE
        findViewById<ImageView>(R.id.play_yoga_video).visibility = View.GONE
        findViewById<ProgressBar>(R.id.yoga_practices_progress_bar).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.yoga_practices_downloading_layout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.yoga_practices_download_size_text).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_yoga_practices_audio_downloaded).visibility = View.GONE
        findViewById<TextView>(R.id.yoga_practices_available_offline).visibility = View.GONE
        findViewById<TextView>(R.id.tv_yoga_practices_downloading_text).text= getString(R.string.str_downloading_video_ellipses)
        findViewById<TextView>(R.id.tv_yoga_practices_downloading_text).visibility = View.VISIBLE

    }

    /**
     * Shows the download button and the size text, both of which start a download, and keeps the
     * bar visible but reset to 0. The downloading row and the offline label are hidden.
     */
    fun showDownloadReadyState() {

        findViewById<ImageView>(R.id.download_yoga_video).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.play_yoga_video).visibility = View.GONE
        findViewById<ProgressBar>(R.id.yoga_practices_progress_bar).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.yoga_practices_progress_bar).progress = 0
        findViewById<RelativeLayout>(R.id.yoga_practices_downloading_layout).visibility = View.GONE
        findViewById<TextView>(R.id.yoga_practices_download_size_text).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_yoga_practices_audio_downloaded).visibility = View.GONE
        findViewById<TextView>(R.id.yoga_practices_available_offline).visibility = View.GONE
        findViewById<TextView>(R.id.tv_yoga_practices_downloading_text).visibility = View.GONE

    }

    /**
     * Changes only the status text and its visibility and leaves every other view as it is. A
     * later showDownloadingState overwrites the text with the "downloading" string.
     */
    fun showDownloadInitializing() {
        findViewById<TextView>(R.id.tv_yoga_practices_downloading_text).text = getString(R.string.str_initalizating_download)
        findViewById<TextView>(R.id.tv_yoga_practices_downloading_text).visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates and sets the layout. This must come before every findViewById below, or they
        // would find no views.
        val binding: YogaPracticesBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_yoga_practices)
        // Scoped to this activity through ViewModelProvider, so the same view model instance
        // survives configuration changes such as rotation.
        viewModel = ViewModelProvider(this).get(YogaPracticesViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // The extra is required: the !! throws NullPointerException when it is missing.
        yogaPractice = intent.getStringExtra("yoga_practices")!!
        yogaToolsSource = intent.getStringExtra("yoga_tools_src")

        // The language saved under "lang", or the device locale's language when none is saved. It
        // picks the content id suffix and the smaller title size for "kn".
        language = getSharedPreferences("language_pref", Context.MODE_PRIVATE).getString(
                "lang",
                Locale.getDefault().language
        ).toString()
        // Stays empty when the extra matches none of the seven keys below, because the switch has
        // no else branch.
        var pageMapping = ""
        // Each branch sets the visible title, description and size text, plus the download,
        // sub-video and main URLs, the toolbar title, the content id and the analytics page name
        // for one practice.
        yogaPractice.let {
            when (it) {
                "yoga_for_peace" -> {
                    findViewById<TextView>(R.id.tv_yoga_for_health_title).text = getString(R.string.str_nadi_shuddhi)
                    findViewById<TextView>(R.id.tv_yoga_for_health_desc).text = getString(R.string.str_yoga_for_peace_desc)
                    findViewById<TextView>(R.id.yoga_practices_download_size_text)
                            .text = getString(R.string.str_download_size_format, getString(R.string.yoga_for_peace_file_size))
                    videoDownloadUri = getString(R.string.yoga_for_peace_download_url)
                    subVideoUrl = getString(R.string.yoga_for_peace_subvideo_url)

                    videoUrl = getString(R.string.yoga_for_peace_url)
                    screenTitle = getString(R.string.str_yoga_for_peace)
                    contentId = "yoga_for_peace_" + language
                    pageMapping = "yoga_yoga_beginner_yogatools_practices_peace"

                }
                "yoga_for_success" -> {
                    findViewById<TextView>(R.id.tv_yoga_for_health_title).text = getString(R.string.str_neck_practices)
                    findViewById<TextView>(R.id.tv_yoga_for_health_desc).text = getString(R.string.str_yoga_for_success_desc)
                    findViewById<TextView>(R.id.yoga_practices_download_size_text)
                            .text = getString(R.string.str_download_size_format, getString(R.string.yoga_for_success_file_size))
                    videoDownloadUri = getString(R.string.yoga_for_succcess_download_url)
                    subVideoUrl = getString(R.string.yoga_for_succcess_subvideo_url)
                    videoUrl = getString(R.string.yoga_for_success_url)
                    screenTitle = getString(R.string.str_yoga_for_success)
                    contentId = "yoga_for_success_" + language
                    pageMapping = "yoga_yoga_beginner_yogatools_practices_success"
                }
                "yoga_for_health" -> {
                    findViewById<TextView>(R.id.tv_yoga_for_health_title).text = getString(R.string.str_directional_movements)
                    findViewById<TextView>(R.id.tv_yoga_for_health_desc).text = getString(R.string.str_yoga_tool_health_desc)
                    findViewById<TextView>(R.id.yoga_practices_download_size_text)
                            .text = getString(R.string.str_download_size_format, getString(R.string.yoga_for_health_file_size))
                    videoDownloadUri = getString(R.string.yoga_for_health_video_download_url)
                    subVideoUrl = getString(R.string.yoga_for_health_subvideo_url)
                    videoUrl = getString(R.string.yoga_for_health_url)
                    screenTitle = getString(R.string.str_yoga_for_health)
                    contentId = "yoga_for_health_" + language
                    pageMapping = "yoga_yoga_beginner_yogatools_practices_health"

                }
                "yoga_for_joy" -> {
                    findViewById<TextView>(R.id.tv_yoga_for_health_title).text = getString(R.string.str_nada_yoga)
                    findViewById<TextView>(R.id.tv_yoga_for_health_desc).text = getString(R.string.str_yoga_for_joy_desc)
                    findViewById<TextView>(R.id.yoga_practices_download_size_text)
                            .text = getString(R.string.str_download_size_format, getString(R.string.yoga_for_joy_file_size))
                    videoDownloadUri = getString(R.string.yoga_for_joy_download_url)
                    subVideoUrl = getString(R.string.yoga_for_joy_subvideo_url)
                    videoUrl = getString(R.string.yoga_for_joy_url)
                    screenTitle = getString(R.string.str_yoga_for_joy)
                    contentId = "yoga_for_joy_" + language
                    pageMapping = "yoga_yoga_beginner_yogatools_practices_joy"
                }
                "yoga_for_love" -> {
                    findViewById<TextView>(R.id.tv_yoga_for_health_title).text = getString(R.string.str_namaskar_process)
                    findViewById<TextView>(R.id.tv_yoga_for_health_desc).text = getString(R.string.str_yoga_for_love_desc)
                    findViewById<TextView>(R.id.yoga_practices_download_size_text)
                            .text = getString(R.string.str_download_size_format, getString(R.string.yoga_for_love_file_size))
                    videoDownloadUri = getString(R.string.yoga_for_love_download_url)
                    subVideoUrl = getString(R.string.yoga_for_love_subvideo_url)
                    videoUrl = getString(R.string.yoga_for_love_url)
                    screenTitle = getString(R.string.str_yoga_for_love)
                    contentId = "yoga_for_love_" + language
                    pageMapping = "yoga_yoga_beginner_yogatools_practices_love"
                }
                "yoga_for_wellbeing" -> {
                    findViewById<TextView>(R.id.tv_yoga_for_health_title).text = getString(R.string.str_yoga_namaskar)
                    findViewById<TextView>(R.id.tv_yoga_for_health_desc).text = getString(R.string.str_overall_well_being_desc)
                    findViewById<TextView>(R.id.yoga_practices_download_size_text)
                            .text = getString(R.string.str_download_size_format, getString(R.string.yoga_for_wellbeing_file_size))
                    videoDownloadUri = getString(R.string.yoga_for_wellbeing_download_url)
                    subVideoUrl = ""
                    videoUrl = getString(R.string.yoga_for_wellbeing_url)
                    screenTitle = getString(R.string.str_overall_wellbeing)
                    contentId = "yoga_for_wellbeing_" + language
                    pageMapping = "yoga_yoga_beginner_yogatools_practices_overallwellbeing"
                    // This practice has no companion video, so its card and play icon are removed
                    // from the layout.
                    findViewById<CardView>(R.id.iv_sub_video_card).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_yoga_subvideo_play).visibility = View.GONE
                }
                "yoga_for_ie" -> {
                    findViewById<TextView>(R.id.tv_yoga_for_health_title).text = getString(R.string.str_shambhavi_mudra)
                    findViewById<TextView>(R.id.tv_yoga_for_health_desc).text = getString(R.string.str_yoga_for_inner_explore_desc)
                    findViewById<TextView>(R.id.yoga_practices_download_size_text)
                            .text = getString(R.string.str_download_size_format, getString(R.string.yoga_for_inner_explore_file_size))
                    videoDownloadUri = getString(R.string.yoga_for_innerExploration_download_url)
                    subVideoUrl = ""
                    videoUrl = getString(R.string.yoga_for_innerExploration_url)
                    screenTitle = getString(R.string.str_yoga_for_inner_exploration)
                    contentId = "yoga_for_inner_exp_" + language
                    pageMapping = "yoga_yoga_beginner_yogatools_practices_innerexploration"
                    findViewById<CardView>(R.id.iv_sub_video_card).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_yoga_subvideo_play).visibility = View.GONE
                }
            }
        }
        // Fills in the default source before the tracking call below, which is why its !! cannot
        // throw.
        yogaToolsSource.let{
            if(it.isNullOrEmpty()){
                yogaToolsSource="yoga tab"
            }
        }
        Analytics.trackPageView(pageMapping, yogaToolsSource!!, "yoga", "Yoga Page Viewed")

        // Derives a thumbnail URL for each of the two videos from its YouTube id and loads it into
        // the matching image view.
        val videoSubUrl = UrlUtils.getYoutubeVideoId(videoUrl)
        val videoSubUrl1 = UrlUtils.getYoutubeVideoId(subVideoUrl)
        val videoImageUrl = UrlUtils.getYoutubeVideoThumbnailUrl(videoSubUrl)
        val videoImageUrl1 = UrlUtils.getYoutubeVideoThumbnailUrl(videoSubUrl1)
        ImageLoader.loadImage(findViewById<ImageView>(R.id.iv_yoga_for_health), videoImageUrl)
        ImageLoader.loadImage(findViewById<ImageView>(R.id.iv_yoga_sub_video), videoImageUrl1)
        // The application context must be a SadhguruApplication, or this cast throws
        // ClassCastException.
        application = applicationContext as SadhguruApplication
        // The manager's map is keyed by contentId and holds progress for downloads that are still
        // running. onVideoDownloaded removes the entry, so once a download finishes, reopening the
        // screen no longer restores the downloading layout.
        val downloadProgress =
            application.getLocalDownloadManager().downloadProgresses[contentId]
        "LocalMemory $contentId $downloadProgress"

        // A download for this practice is still running: restore its progress
        if (downloadProgress != null) {
            findViewById<ProgressBar>(R.id.yoga_practices_progress_bar)?.progress = downloadProgress.progress
            findViewById<TextView>(R.id.tv_yoga_practices_download_size)?.text = formatProgressText(downloadProgress.progress, downloadProgress.total)
            showDownloadingState()
        }
        // Both observers are built with this activity and registered with it as lifecycle owner,
        // so they receive updates only while the activity is active.
        viewModel.downloadProgress.observe(this, DownloadProgressObserver(this))
        viewModel.downloadState.observe(this, DownloadStateObserver(this))


        // The size text and the download icon start the same download for the same URL and content
        // id.
        findViewById<TextView>(R.id.yoga_practices_download_size_text).setOnClickListener {
            viewModel.downloadYogaPracticeVideo(videoDownloadUri, contentId)
        }
        findViewById<ImageView>(R.id.download_yoga_video).setOnClickListener {
            viewModel.downloadYogaPracticeVideo(videoDownloadUri, contentId)
        }
        // Stops the running download, then deletes any stored local video entry with this content
        // id, so no partial entry remains. It clears the progress bar, the size text and the party
        // popper but does not switch layouts itself.
        findViewById<TextView>(R.id.tv_yoga_practices_download_cancel).setOnClickListener {
            viewModel.cancelVideoDownload(contentId)
            viewModel.localVideo.let{
                val delete= it.find { it.contentId == contentId }
                delete?.let {
                    viewModel.delete(it)
                }
            }
            findViewById<ProgressBar>(R.id.yoga_practices_progress_bar).progress = 0
            findViewById<TextView>(R.id.tv_yoga_practices_download_size).text = ""
            findViewById<ImageView>(R.id.party_popper).visibility=View.INVISIBLE
        }

        // Opens the player. "media_url" is added only after onVideoDownloaded has stored a local
        // path.
        findViewById<ImageView>(R.id.play_yoga_video).setOnClickListener {
            val intent = Intent(this, YogaVideoPlayer::class.java)
            localVideoPath?.let {
                intent.putExtra("media_url", it)
            }
            // The player logs the watch time under these on pause and needs all four.
            intent.putExtra("eventName", "yoga tools video viewed")
            intent.putExtra("title", screenTitle)
            intent.putExtra("source", yogaToolsSource)
            intent.putExtra("category", "yoga tools")
            startActivity(intent)
        }
        yogaToolsSource.let {
            if (it.isNullOrEmpty()) {
                getPreferences(Context.MODE_PRIVATE)?.let { preferences ->
                    yogaToolsSource = preferences.getString("yoga_tools_src", "yoga_beginner_free-yoga-tools")!!
                }
            }
        }

        // A press effect for the sub-video icon: two low-stiffness, highly bouncy springs shrink
        // its X and Y scale toward 0.8, and only the X spring has an end listener.
        findViewById<ImageView>(R.id.iv_yoga_subvideo_play).setOnClickListener {
            val springAnimation = SpringAnimation(findViewById<ImageView>(R.id.iv_yoga_subvideo_play), DynamicAnimation.SCALE_X, 0.8F)
            val springAnimationY = SpringAnimation(findViewById<ImageView>(R.id.iv_yoga_subvideo_play), DynamicAnimation.SCALE_Y, 0.8F)
            springAnimation.spring.stiffness = SpringForce.STIFFNESS_LOW
            springAnimation.spring.dampingRatio = SpringForce.DAMPING_RATIO_HIGH_BOUNCY
            springAnimationY.spring.stiffness = SpringForce.STIFFNESS_LOW
            springAnimationY.spring.dampingRatio = SpringForce.DAMPING_RATIO_HIGH_BOUNCY
            springAnimation.addEndListener(DynamicAnimation.OnAnimationEndListener { _, _, value, velocity ->
                if (value == 0.8F && velocity == 0.0F) {
                    findViewById<ImageView>(R.id.iv_yoga_subvideo_play).scaleY = 0.8F
                    SpringAnimation(findViewById<ImageView>(R.id.iv_yoga_subvideo_play), DynamicAnimation.SCALE_X, 1.0F).start()
                    SpringAnimation(findViewById<ImageView>(R.id.iv_yoga_subvideo_play), DynamicAnimation.SCALE_Y, 1.0F).start()
                    val subVideo = Dialog(this)
                    subVideo.setTitle("")

                    subVideo.setContentView(R.layout.fragment_yoga_practicevideo)
                    subVideo.show()
                    // The window exists once the dialog has been shown. It is made as wide as the
                    // screen and as tall as its content.
                    subVideo.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    subVideo.findViewById<ImageView>(R.id.close_practice_dialog).setOnClickListener {
                        subVideo.dismiss()
                    }
                    // The YouTube setup for the dialog's player view returns an observer, which is
                    // registered on the activity's lifecycle rather than the dialog's.
                    lifecycle.addObserver(
                        YouTubePlayerUtils.setupFullscreen(
                            subVideo.findViewById(R.id.player_view),
                            subVideo.findViewById(R.id.view_video_loading),
                            UrlUtils.getYoutubeVideoId(subVideoUrl)
                        )
                    )
                }
            }
            )
            springAnimation.start()
            springAnimationY.start()
        }
        // Opens the same companion-video dialog as the icon above, but at once and without the
        // spring effect.
        findViewById<CardView>(R.id.iv_sub_video_card).setOnClickListener {

            val subVideo = Dialog(this)
            subVideo.setTitle("")

            subVideo.setContentView(R.layout.fragment_yoga_practicevideo)
            subVideo.show()
            subVideo.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            subVideo.findViewById<ImageView>(R.id.close_practice_dialog).setOnClickListener {
                subVideo.dismiss()
            }
            lifecycle.addObserver(
                YouTubePlayerUtils.setupFullscreen(
                    subVideo.findViewById(R.id.player_view),
                    subVideo.findViewById(R.id.view_video_loading),
                    UrlUtils.getYoutubeVideoId(subVideoUrl)
                )
            )
        }
        setupToolbar()

    }

    /**
     * Inflates the share menu. Returning true makes the menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.quote_details_menu, menu)
        return true
    }

    /**
     * The share item sends a fixed plain-text link through the system chooser, and any other item
     * goes to the base class. The method returns true for every item, whatever the base class
     * returns.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.quote_share -> {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                val shareBody = "http://site.example"
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                startActivity(Intent.createChooser(sharingIntent, "Share link!"))
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * Runs after onCreate has set screenTitle, so the toolbar shows the chosen practice's name.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.tv_app_bar_title_option).text = screenTitle
        // For Kannada the title is set to 16 sp; setTextSize with a single float argument uses sp
        // units.
        if (language == "kn") {
            findViewById<TextView>(R.id.tv_app_bar_title_option).setTextSize(16f)
        }
    }

    /**
     * Asks again on every resume with the same content id and language, so a download that
     * finished while the screen was in the background is picked up.
     */
    override fun onResume() {
        super.onResume()

        viewModel.yogaVideoDownloaded(contentId, language)
    }

    /**
     * Switches to the offline layout, with only the play button and the "available offline" label
     * visible, and keeps the path for the player intent.
     */
    fun onVideoDownloaded(localPath: String?) {
        localVideoPath = localPath
        findViewById<ImageView>(R.id.download_yoga_video).visibility = View.GONE
        findViewById<ImageView>(R.id.play_yoga_video).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.yoga_practices_progress_bar).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.yoga_practices_downloading_layout).visibility = View.GONE
        findViewById<TextView>(R.id.yoga_practices_download_size_text).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_yoga_practices_audio_downloaded).visibility = View.GONE
        findViewById<TextView>(R.id.yoga_practices_available_offline).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_yoga_practices_downloading_text).visibility = View.GONE
        // Drops the finished download's progress entry, so onCreate no longer finds it and does
        // not show the downloading layout again.
        application.getLocalDownloadManager().downloadProgresses.remove(contentId)
    }

}
