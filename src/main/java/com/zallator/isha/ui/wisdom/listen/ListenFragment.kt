/*
 * Inflates the Listen page, gives the layout its ListenViewModel, and sets an AudioListAdapter
 * whose taps start PodcastActivity with the podcast's contentId and the fixed source
 * wisdom_listen.
 */
package com.zallator.isha.ui.wisdom.listen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.BaseFragment2
import com.zallator.isha.ui.podcast.PodcastActivity
import isha.app.ui.databinding.FragmentListenBinding

/** The Listen page of the wisdom tab: the podcasts; a tap opens the podcast player. */
class ListenFragment : BaseFragment2() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentListenBinding.inflate(inflater, container, false)
        // Bound LiveData is only observed when the binding has a lifecycle owner; the view's owner
        // ends that observation when the view is destroyed, even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = ViewModelProvider(this).get(ListenViewModel::class.java)
        binding.rvListen.adapter = AudioListAdapter { audio ->
            startActivity(Intent(requireContext(), PodcastActivity::class.java)
                .putExtra("podcast_id", audio.contentId)
                .putExtra("podcast_source", "wisdom_listen"))
        }
        return binding.root
    }
}
