/*
 * Shows the home screen's latest-video carousel in the same way as the podcast carousel. A
 * data-bound layout gets the fragment's VideoViewModel, and a VideoAdapter sits on its
 * RecyclerView. Tapping a video starts LatestVideoDetailsActivity with the video's content id, a
 * source label and an analytics event name. The latestVideos LiveData feeds a VideoObserver for
 * the view's lifetime. After the view is created, the fragment registers through
 * DatabaseUtils.observeDatabase.
 */
package com.zallator.isha.ui.homelatestvideos

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.base.DatabaseFragment
import com.zallator.isha.data.local.util.DatabaseUtils
import isha.app.ui.databinding.LatestVideosFragmentBinding
import app.main.core.ui.latestvideos.VideoAdapter
import app.main.core.ui.latestvideos.VideoObserver
import app.main.core.ui.latestvideos.VideoViewModel
import com.zallator.isha.database.AppDatabase
import com.zallator.isha.ui.latestvideodetails.LatestVideoDetailsActivity
import com.lorsalia.app.R

class LatestVideos : Fragment(), DatabaseFragment {



    /**
     * This is created lazily and scoped to this fragment, so the binding and VideoObserver share
     * one instance.
     */
    private val viewModel: VideoViewModel by lazy {
        ViewModelProvider(this).get(VideoViewModel::class.java)
    }

    /**
     * The database is looked up again on every access rather than stored.
     */
    override val database: AppDatabase get() = DatabaseUtils.getAppDatabase()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding: LatestVideosFragmentBinding = DataBindingUtil.inflate(
                inflater, R.layout.latest_videos_fragment, null, false
        )
        binding.setLifecycleOwner(this)
        binding.viewModel = viewModel
        val latestVideoAdapter = VideoAdapter(VideoAdapter.Listener { videoEntity ->
            val intent = Intent(activity?.applicationContext, LatestVideoDetailsActivity::class.java)
            // The content id and both labels travel as extras, and the details activity can find
            // them only under these exact keys.
            intent.putExtra("latest_video_details", videoEntity.contentId)
            intent.putExtra("source", "home screen latest videos carousel")
            intent.putExtra("eventName","wisdom_watch video viewed")
            startActivity(intent)
        })
        binding.latestVideoRecycleView.adapter = latestVideoAdapter

        // Observed with the view lifecycle as owner, so VideoObserver keeps receiving updates until
        // the fragment's view is destroyed.
        viewModel.latestVideos.observe(viewLifecycleOwner, VideoObserver(this))



        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so the view and its lifecycle owner already exist when the
        // fragment registers.
        DatabaseUtils.observeDatabase(this, this)

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * DatabaseFragment requires this method; a refresh leaves this fragment unchanged.
     */
    override fun onRefresh() {
    }

}
