/*
 * Inflates the Watch page, gives the layout its WatchViewModel and the view's lifecycle owner so
 * the bound video list updates, and sets a RelatedVideosAdapter on that list.
 */
package com.zallator.isha.ui.wisdom.watch

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.mobile.core.screens.videodetails.related.RelatedVideosAdapter
import com.zallator.isha.BaseFragment2
import com.zallator.isha.ui.latestvideodetails.LatestVideoDetailsActivity
import isha.app.ui.databinding.FragmentWatchBinding

/** The Watch page of the wisdom tab: the videos; a tap opens the video's details. */
class WatchFragment : BaseFragment2() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWatchBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = ViewModelProvider(this).get(WatchViewModel::class.java)
        // A tap starts LatestVideoDetailsActivity with the video's contentId under
        // latest_video_details, the source wisdom-tab and the eventName wisdom_watch video viewed;
        // the keys are plain strings with no shared constant, so a key renamed on one side reads
        // as absent.
        binding.rvWatch.adapter = RelatedVideosAdapter(RelatedVideosAdapter.RelatedVideosAdapterCallback { video ->
            startActivity(Intent(requireContext(), LatestVideoDetailsActivity::class.java)
                .putExtra("latest_video_details", video.contentId)
                .putExtra("source", "wisdom-tab")
                .putExtra("eventName", "wisdom_watch video viewed"))
        })
        return binding.root
    }
}
