/*
 * Shows a live stream screen from the YouTube URL and source passed in the launching intent,
 * binding the layout to a shared LiveStreamViewModel. onCreate registers observers that chain the
 * view model's requests: new videos lead to loadStreamVideoUrl, a playable URL leads to
 * fetchMetaDataFromUrl, and a stream hash leads to callVideoDetailsApi. All observers are
 * registered before getStreamUrl starts the chain with the video id parsed from the intent URL. A
 * share item in the options menu builds plain-text share content from whichever title the binding
 * shows, plus either the view model's live stream URL or the intent URL.
 */
package com.zallator.isha.ui.livestream.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zallator.isha.BaseActivity2
import isha.app.ui.databinding.ActivityLiveStreamBinding as LiveStreamBinding
import app.core.common.ui.livestream.viewmodel.LiveStreamViewModel
import com.lorsalia.app.R

class LiveStreamActivity : BaseActivity2() {

    companion object {
        const val number: Int = 0
    }

    private lateinit var binding: LiveStreamBinding
    /**
     * Replaced in onCreate by the intent extra, so it is null, not empty, when the extra is
     * missing.
     */
    private var youtubeUrl: String? = ""
    private var intentSource: String? = null
    /**
     * Looked up on first use and kept by the ViewModelProvider, so configuration changes reuse the
     * same instance and its LiveData.
     */
    val viewModel: LiveStreamViewModel by lazy {
        ViewModelProviders.of(this).get(LiveStreamViewModel::class.java)
    }

    private var source: String = ""

    //Overriding onCreate function
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Extracting the channelId and youtubeURl form the intent
        intent.getStringExtra("channel_id")
        youtubeUrl = intent.getStringExtra("youtubeUrl")
        source = intent.getStringExtra("source") ?: ""
        //Data Binding for live stream, values from viewModel set
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_stream)

        //Data binding with view model
        binding.viewModel = viewModel

        // Setting this activity as the lifecycle owner of the binding
        binding.lifecycleOwner = this

        //Observing the videos from the view model
        viewModel.videos.observe(this, Observer {
            // The intent URL wins whenever it is non-null, even if it is empty. The first video's
            // video_url is used only when the extra was missing, and null is passed if the list is
            // also empty.
            viewModel.loadStreamVideoUrl(binding, youtubeUrl ?: it.firstOrNull()?.video_url, true, this)
        })

        //Observing the streamable video url
        viewModel.playableUrl.observe(this, Observer { playableUrl ->
            viewModel.fetchMetaDataFromUrl(playableUrl, binding)
        })

        // Forwards each new hash together with the intent URL and source.
        viewModel.youtubeStreamHash.observe(this, { hash -> viewModel.callVideoDetailsApi(youtubeUrl, hash, source) })

        // Any non-null value forces the options menu to be rebuilt through onCreateOptionsMenu.
        viewModel.showShareOptions.observe(this, Observer { showShareOptions ->
            showShareOptions?.let {
                invalidateOptionsMenu()
            }
        })

        // The community toolbar is skipped only when the screen was opened from a campaign push
        // notification.
        if (source != "campaign_push_notification") {
            setTabCommunityToolbar()
        }

        //Extracting youtube video id from the youtube url
        val longVideoId = youtubeUrl?.takeIf { it.contains("v=") }?.substringAfter("v=")?.substringBefore("&") ?: ""
        viewModel.getStreamUrl(longVideoId.trim(), source)

        // Reads the same extra as source, but keeps null when it is absent.
        intentSource = intent.getStringExtra("source")
    }

    //Overriding onCreateOptionsMenu function
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.quote_details_menu, menu)
        return true
    }

    //Overriding onOptionsItemSelected function
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.quote_share) {
            //Intent is created to shared with other app
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sadhguru")
            // The YouTube title is preferred; the other title is used only when it is empty.
            val shareDescription = if (binding.tvLiveStreamTitleYoutube.text.isNotEmpty()) {
                "${binding.tvLiveStreamTitleYoutube.text} \n\n"
            } else {
                "${binding.tvLiveStreamTitle.text} \n\n"
            }

            // With the latest-live layout visible, the link comes from viewModel.liveStream, which
            // must already hold a value here.
            val shareStream = if (binding.latestLiveApiLayout.visibility == View.VISIBLE) {
                shareDescription +
                        getString(R.string.str_join_the_live_stream) + "\n " + viewModel.liveStream.value!!.video_url
            } else {
                shareDescription +
                        getString(R.string.str_join_the_live_stream) + "\n " + youtubeUrl
            }
            shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    shareStream
            )
            startActivity(Intent.createChooser(shareIntent, "Share"))
        } else {
            // The result of super is ignored, because the method returns true for every item.
            super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarTitle(getString(R.string.str_live_streams))
    }
}
