/*
 * Shows the details of one video, whose content id comes from the launching intent's
 * "latest_video_details" extra, and lists related videos. onCreate builds the ViewModel through a
 * factory and binds it to the layout. It then watches the ViewModel's shouldPlayVideo flag, and
 * when the flag turns true it launches YoutubePlayerActivity, passing on the "source" and
 * "eventName" extras it received. The toolbar's share item sends the video's title and share URL
 * through a chooser. onPostCreate sets up the toolbar, wires the search button and schedules a
 * ShareRunnable four seconds later on the shared handler.
 */
package com.zallator.isha.ui.latestvideodetails

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zallator.isha.ui.search.SearchActivity
import com.zallator.isha.ui.youtubePlayer.YoutubePlayerActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lorsalia.app.R
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import app.mobile.core.screens.videodetails.LatestVideoDetailsViewModel
import app.mobile.core.screens.videodetails.LatestVideoDetailsViewModelFactory
import app.mobile.core.screens.videodetails.ShareRunnable
import app.mobile.core.screens.videodetails.VideoDetailsTouchListener
import app.mobile.core.screens.videodetails.related.RelatedVideosAdapter
import isha.app.ui.databinding.ActivityLatestVideoDetailsBinding as LatestVideoDetailsBinding

class LatestVideoDetailsActivity : BaseActivity2() {
    private lateinit var viewModel: LatestVideoDetailsViewModel
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity.
     * onPostCreate clears and reuses this handler.
     */
    var handler: Handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: LatestVideoDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_latest_video_details)

        // Missing extras become an empty string rather than null, so the factory and the player
        // intent always get non-null values.
        val latestVideoEntityContentId: String = intent?.getStringExtra("latest_video_details") ?: ""
        val source: String = intent?.getStringExtra("source") ?: ""
        val eventName: String = intent?.getStringExtra("eventName") ?:""
        val latestVideoDetailsViewModelFactory: LatestVideoDetailsViewModelFactory =
                LatestVideoDetailsViewModelFactory(application, latestVideoEntityContentId)
        // A factory is needed because the ViewModel takes the content id as a constructor
        // argument.
        viewModel = ViewModelProviders.of(this, latestVideoDetailsViewModelFactory).get(LatestVideoDetailsViewModel::class.java)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Turning off nested scrolling lets the related list scroll with the outer scroll view
        // instead of on its own.
        binding.relatedVideoRecyclerView.setNestedScrollingEnabled(false)

        // Tapping a related video reopens this same activity for that video, tagging the source as
        // "related videos".
        val relatedVideosAdapterCallback = RelatedVideosAdapter.RelatedVideosAdapterCallback { videoEntity ->
            val latestVideoDetailsActivityIntent = Intent(this, LatestVideoDetailsActivity::class.java)
            latestVideoDetailsActivityIntent.putExtra("latest_video_details", videoEntity.contentId)
            latestVideoDetailsActivityIntent.putExtra("source", "related videos")
            latestVideoDetailsActivityIntent.putExtra("eventName", "wisdom_watch video viewed")
            // With CLEAR_TOP, an existing instance of this activity in the task has the activities
            // above it cleared; under the standard launch mode, that instance is finished and
            // recreated with the new intent.
            latestVideoDetailsActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(latestVideoDetailsActivityIntent)
        }

        binding.relatedVideoRecyclerView.adapter = RelatedVideosAdapter(relatedVideosAdapterCallback)

        val video_details_scroll = this.findViewById<ConstraintLayout>(R.id.video_details_scroll)
        // Resets the details container to the top.
        video_details_scroll.scrollTo(0, 0)

        viewModel.shouldPlayVideo.observe(this, Observer {
            //We use Observer with respect to live data bool and reset the bool to false after opening the player
            if (it == true) {
                viewModel.shouldPlayVideo.value = false
                // The non-null assertion throws if the flag turns true before videoDetails holds a
                // value.
                val latestVideoEntity = viewModel.videoDetails.value!!
                val videoUrl = latestVideoEntity.videoUrl
                val tvTitle = this.findViewById<TextView>(R.id.tv_video_detail_title)
                // The title is read from the displayed TextView, not from the entity.
                val title = tvTitle.text.toString()
                val latestVideoDetailsActivityIntent = Intent(this, YoutubePlayerActivity::class.java)
                latestVideoDetailsActivityIntent.putExtra("video_youtube_url", videoUrl)
                latestVideoDetailsActivityIntent.putExtra("title",title)
                latestVideoDetailsActivityIntent.putExtra("source", source)
                latestVideoDetailsActivityIntent.putExtra("category", "wisdom")
                latestVideoDetailsActivityIntent.putExtra("eventName", eventName)
                latestVideoDetailsActivityIntent.putExtra("yt_player_orientation", "yt_portrait")
                startActivity(latestVideoDetailsActivityIntent)
            }
        })
        setupToolbar()
        findViewById<ScrollView>(R.id.sv_video).setOnTouchListener(VideoDetailsTouchListener(this))


    }

    // Sets the menu options
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true makes the inflated menu visible.
        menuInflater.inflate(R.menu.details_menu, menu)
        return true
    }

    // Operations for the share button in the toolbar
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.quote_share) {
            // Each tap adds another observer tied to this activity's lifecycle. LiveData delivers
            // the current value at once if one is set, and the observer stays registered
            // afterwards.
            viewModel.videoDetails.observe(this, Observer {
                if (it != null) {
                    val shareTitle = it.title
                    val shareURL = it.shareUrl
                    // Text is the share-text resource, a space, the title, a space and the URL, in
                    // that order.
                    val androidShareString = (getString(R.string.str_share_text_SG_blog) + " " + shareTitle +
                            " " + shareURL)
                    val shareIntent = Intent()
                    shareIntent.setAction(Intent.ACTION_SEND)
                    shareIntent.setType("text/plain")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, androidShareString)
                    startActivity(Intent.createChooser(shareIntent, "Share link!"))
                    //Log share analytics event
                    Analytics.logShare(shareTitle,"Shared Wisdom Video")

                }
            })

        } else super.onOptionsItemSelected(item)
        // True is returned for every item, including those passed to super.
        return true
    }

    /**
     * Suppresses lint's restricted-API check for this method.
     */
    @SuppressLint("RestrictedApi")
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val tvTitle = this.findViewById<TextView>(R.id.tv_app_bar_title_option)
        tvTitle.setText(getString(R.string.str_video));
        findViewById<FloatingActionButton>(R.id.fab_search).setOnClickListener {
            val searchActivityIntent = Intent(this, SearchActivity::class.java)
            startActivity(searchActivityIntent)
        }
        // Drops any ShareRunnable still pending, so a repeated onPostCreate never leaves two
        // queued on the handler.
        handler.removeCallbacksAndMessages(null);
        // Delay is in milliseconds, so 4000 means the runnable runs four seconds after this call.
        handler.postDelayed(ShareRunnable(this), 4000);
    }
}
