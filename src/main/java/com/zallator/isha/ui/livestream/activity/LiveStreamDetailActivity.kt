/*
 * Shows details for one live stream, building its view model through a factory that receives the
 * application and the "latest_video_details" intent extra. The layout is bound to that view model
 * with this activity as lifecycle owner. A related-video list gets an adapter whose callbacks
 * route through a LiveStreamDetailNavigator created for this activity.
 */
package com.zallator.isha.ui.livestream.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.zallator.isha.BaseActivity2
import isha.app.ui.databinding.ActivityLiveStreamDetailBinding as LiveStreamDetailBinding
import app.core.common.ui.livestream.adapter.RelatedVideoAdapter
import app.core.common.ui.livestream.viewmodel.LiveStreamDetailNavigator
import app.core.common.ui.livestream.viewmodel.LiveStreamDetailViewModel
import app.core.common.ui.livestream.viewmodel.LiveStreamDetailViewModelFactory
import com.lorsalia.app.R

class LiveStreamDetailActivity : BaseActivity2() {
    private lateinit var viewModel: LiveStreamDetailViewModel
    private lateinit var binding: LiveStreamDetailBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_stream_detail)
        // A null intent or missing extra both become an empty string, so the factory never
        // receives null.
        val latestVideoDetails = intent?.getStringExtra("latest_video_details") ?: ""
        val factory = LiveStreamDetailViewModelFactory(application, latestVideoDetails)
        // A factory is needed because the view model takes constructor arguments that the default
        // provider cannot supply.
        viewModel = ViewModelProviders.of(this, factory).get(LiveStreamDetailViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Turning off nested scrolling lets the enclosing scroll container scroll the list
        // together with the rest of the page.
        binding.relatedVideoRecyclerView.isNestedScrollingEnabled = false
        val navigator = LiveStreamDetailNavigator(this)
        // The adapter is created empty here; it only receives click callbacks, which go through
        // the navigator.
        val adapter = RelatedVideoAdapter(RelatedVideoAdapter.RelatedVideoCallbacks(navigator))
        binding.relatedVideoRecyclerView.adapter = adapter
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarTitle(getString(R.string.str_live_streams))
    }
}
