/*
 * Shows the detail page for one advanced yoga program, chosen by the yoga_advance intent extra.
 * The page has a description, prerequisites, a register button and an intro video. onCreate fills
 * in the text, listener, video URL and title for the matching program, then derives a thumbnail
 * from the video id and loads it into the header image. The play button opens
 * YoutubePlayerActivity with that URL and title, and onPostCreate shows the same title in the app
 * bar.
 */
package com.zallator.isha.ui.yogaadvance

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zallator.isha.BaseActivity2
import app.shared.core.util.UrlUtils
import app.core.common.data.image.ImageLoader
import com.zallator.isha.ui.youtubePlayer.YoutubePlayerActivity
import com.lorsalia.app.R
import kotlinx.android.synthetic.main.activity_yoga_advance.*
import unnamed.ClickListener
import java.util.Date

class YogaAdvanceActivity : BaseActivity2() {

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Set only inside a matching when branch but read unconditionally below, so an absent or
     * unrecognised yoga_advance value leaves it uninitialized when first read.
     */
    private lateinit var youtubeurl: String
    private var advanceType: String? = null
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yoga_advance)

        advanceType = intent.getStringExtra("yoga_advance")
        if (advanceType.isNullOrEmpty() === false) {
            // Each of the four branches passes a different index to the shared ClickListener on
            // the register button.
            when (advanceType) {
                "samyama" -> {
                    tv_yoga_advance_description.text = getString(R.string.str_samyama_details_desc)
                    tv_yoga_advance_prerequisites_desc.text = getString(R.string.str_samyama_prerequisites)
                    btn_yoga_advance_register.setOnClickListener(ClickListener(2, this))
                    youtubeurl = getString(R.string.samayama_youtube_url)
                    title = getString(R.string.str_samyama)
                }
                "guru_pooja" -> {
                    tv_yoga_advance_description.text = getString(R.string.str_guru_pooja_detail_desc)
                    tv_yoga_advance_prerequisites_desc.text = getString(R.string.str_guru_pooja_prerequisites_desc)
                    btn_yoga_advance_register.setOnClickListener(ClickListener(0, this))
                    youtubeurl = getString(R.string.guru_pooja_youtube_url)
                    title = getString(R.string.str_guru_pooja)
                }
                "bhava_spandana" -> {
                    tv_yoga_advance_description.text = getString(R.string.str_bhava_spandana_detail_desc)
                    tv_yoga_advance_prerequisites_desc.text = getString(R.string.str_bhava_spandana_prerequisites_description)
                    btn_yoga_advance_register.setOnClickListener(ClickListener(1, this))
                    youtubeurl = getString(R.string.bhavaspandana_youtube_url)
                    title = getString(R.string.str_bhava_spandana)
                }
                "shoonya" -> {
                    // Only shoonya puts its prerequisites text in the description view and its
                    // benefits in the prerequisites view, and it alone reveals the benefits
                    // layout.
                    tv_yoga_advance_description.text = getString(R.string.str_shoonya_prerequisites_desc)
                    tv_yoga_advance_prerequisites_desc.text = getString(R.string.str_shoonya_benefits_desc)
                    linearLayoutBenefits.visibility = View.VISIBLE
                    btn_yoga_advance_register.setOnClickListener(ClickListener(3, this))
                    youtubeurl = getString(R.string.shoonya_youtube_url)
                    title = getString(R.string.str_shoonya)
                }
            }
        }
        // The video id extracted from the URL feeds the thumbnail lookup, so the preview image
        // matches the video that the play button opens.
        var url: String? = UrlUtils.getYoutubeVideoId(youtubeurl)
        var youtubeThumbnailUrl = UrlUtils.getYoutubeVideoThumbnailUrl(url)

        ImageLoader.loadImage(image_yoga_advance, youtubeThumbnailUrl)

        var currentTime = Date().time
        play_yoga_advance_video.setOnClickListener {
            val videoUrl = youtubeurl
            // Every branch that sets youtubeurl also sets title, so title is non-null whenever
            // this listener can run.
            val videoTitle = title!!
            val landscape = booleanArrayOf()
            val intent = Intent(this, YoutubePlayerActivity::class.java)
            intent.putExtra("video_youtube_url", videoUrl)
            intent.putExtra("title", videoTitle)
            intent.putExtra("source", "yoga_advance")
            intent.putExtra("category", "intro")
            intent.putExtra("eventName", "yoga advanced video viewed")
            // With no orientation flags the player opens in portrait
            if (landscape.isEmpty()) {
                intent.putExtra("yt_player_orientation", "yt_portrait")
            } else {
                intent.putExtra("yt_player_orientation", "yt_landscape")
            }
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        Date()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Reads the title chosen in onCreate; onPostCreate runs after onCreate, so the app bar
        // shows the selected program's name.
        tv_app_bar_title_option?.text = title
    }
}
