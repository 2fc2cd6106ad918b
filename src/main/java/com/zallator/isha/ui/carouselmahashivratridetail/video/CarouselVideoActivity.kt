/*
 * Shows a video screen for one carousel item whose title, share URL and content id arrive as
 * intent extras. onCreate sets up data binding to the shared view model, starts loading the video
 * for that id and attaches the related-episodes list. The options menu shares the title and URL as
 * plain text. onDestroy measures the time since onCreate and reports it with the title.
 */
package com.zallator.isha.ui.carouselmahashivratridetail.video

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import isha.app.ui.databinding.ActivityCarouselVideoBinding2 as ActivityCarouselVideoBinding
import app.main.core.screens.carousel.video.CarouselVideoViewModel
import app.core.common.ui.carousel.episodes.EpisodeAdapter
import app.main.core.screens.carousel.video.EpisodeClickHandler
import app.main.core.screens.carousel.video.EpisodeObserver
import com.lorsalia.app.R
import kotlinx.coroutines.launch
import java.util.Date

class CarouselVideoActivity : BaseActivity2() {

    private lateinit var binding: ActivityCarouselVideoBinding

    /**
     * Created lazily on first use, which is the binding assignment in onCreate; ViewModelProviders
     * hands back the same instance across configuration changes.
     */
    private val viewModel: CarouselVideoViewModel by lazy { ViewModelProviders.of(this).get(
        CarouselVideoViewModel::class.java) }

    private lateinit var mTitle: String

    private var itemId = 0

    private lateinit var url: String

    private lateinit var mStartTime: Date

    companion object {

        const val DEFAULT_ID = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStartTime = Date()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_carousel_video)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // push updates to the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Missing extras become empty strings, so the share text and the analytics call never
        // receive null.
        mTitle = intent.getStringExtra("carousel_title") ?: ""

        url = intent.getStringExtra("carousel_share_url")?: ""

        // With no id extra, DEFAULT_ID (0) is what gets loaded.
        itemId = intent.getIntExtra("carousel_content_id", DEFAULT_ID)

        // Loading runs in the view model's own coroutine scope, so onCreate returns without
        // waiting for it.
        viewModel.uiScope.launch { viewModel.loadVideo(itemId) }

        // Observing with this activity as owner ties the subscription to its lifecycle, so updates
        // stop once it is destroyed.
        viewModel.episodeCount.observe(this, EpisodeObserver(this))

        // Turning off nested scrolling leaves scrolling of the episode list to the surrounding
        // layout.
        binding.relatedVideoRecyclerView!!.isNestedScrollingEnabled = false


        binding.relatedVideoRecyclerView.adapter = EpisodeAdapter(EpisodeAdapter.EpisodeItemSource(EpisodeClickHandler(this)))
        val videoDetailsScroll = findViewById<ConstraintLayout>(R.id.video_details_scroll)
        // Resets the details layout to its top after the list is attached.
        videoDetailsScroll.scrollTo(0, 0)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.quote_details_menu, menu)
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val titleText = findViewById<TextView>(R.id.tv_app_bar_title_option)
        titleText?.text = getString(R.string.str_video)
    }

    override fun onDestroy() {
        // Reports how long the screen was open, in milliseconds
        if (::mStartTime.isInitialized) {
            // For a screen opened 90 seconds before it is destroyed, this gives 90000, passed on
            // as an Int.
            val duration: Long = Date().time - mStartTime.time
            Analytics.logTimeSpent(mTitle, "msr", "video", duration.toInt())
        }
        super.onDestroy()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.quote_share -> {
                // With title "Shiva" and an empty URL, the message is the shared resource text,
                // then " Shiva ", then nothing.
                val shareMessage = "${getString(R.string.str_share_text_SG_blog)} $mTitle ${url}"
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                startActivity(Intent.createChooser(intent, "Share link!"))
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
        // Every item is reported as handled, including those passed to super.
        return true
    }
}
