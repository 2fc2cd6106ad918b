/*
 * Shows the home-screen daily wisdom video, binding its layout to HomeDailyWisdomVideoViewModel
 * and opening YoutubePlayerActivity in portrait when the view model's openVideo flag turns true.
 * The observer clears that flag before it launches the player. Database observation through
 * DatabaseUtils starts only once the view exists, and onRefresh does nothing.
 */
package com.zallator.isha.ui.homedailywisdomvideo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zallator.isha.base.DatabaseFragment
import com.zallator.isha.data.local.util.DatabaseUtils
import com.zallator.isha.database.AppDatabase
import com.zallator.isha.screens.dailywisdomvideo.HomeDailyWisdomVideoViewModel
import com.zallator.isha.ui.youtubePlayer.YoutubePlayerActivity
import com.lorsalia.app.R
import isha.app.ui.databinding.FragmentHomeDailyWisdomVideoBinding

class HomeDailyWisdomVideoFragment : Fragment(), DatabaseFragment {

    private val viewModelLazy: Lazy<HomeDailyWisdomVideoViewModel> = lazy {
        ViewModelProviders.of(this).get(HomeDailyWisdomVideoViewModel::class.java)
    }

    /**
     * Fetched from DatabaseUtils on every read rather than kept in a field.
     */
    override val database: AppDatabase
        get() = DatabaseUtils.getAppDatabase()

    private val viewModel: HomeDailyWisdomVideoViewModel
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: FragmentHomeDailyWisdomVideoBinding = FragmentHomeDailyWisdomVideoBinding.inflate(inflater)
        binding.apply {
            lifecycleOwner = this@HomeDailyWisdomVideoFragment
            viewModel = this@HomeDailyWisdomVideoFragment.viewModel
        }

        // Tied to the view lifecycle, so no launch can happen after the view is destroyed.
        viewModel.openVideo.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                // Reset before launching. LiveData hands its latest value to a new observer, so a
                // recreated view then receives false and does not reopen the player. This setValue
                // call also re-runs this observer with false, which the check ignores.
                viewModel.openVideo.value = false
                openVideo(defaultValue)
            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DatabaseUtils.observeDatabase(this, this)
    }

    override fun onRefresh() {

    }

    private fun openVideo(position: Int) {
        // Expects the video to be loaded already; the !! throws if dailyWisdomVideo holds no
        // value.
        val video = viewModel.dailyWisdomVideo.value!!
        // The video id becomes the v query parameter of a standard YouTube watch URL.
        val url = "https://www.youtube.com/watch?v=${video.videoId}"
        val context = activity as Context
        // The title is read from the visible TextView, so it matches what the user sees.
        val title = requireView().findViewById<TextView>(R.id.tv_daily_wisdom_video_title).text.toString()
        // Opens the video in portrait orientation
        val intent = Intent(context, YoutubePlayerActivity::class.java)
        intent.putExtra("video_youtube_url", url)
        intent.putExtra("title", title)
        intent.putExtra("source", "home screen")
        intent.putExtra("category", "daily wisdom")
        intent.putExtra("eventName", "daily_wisdom video viewed")
        intent.putExtra("yt_player_orientation", "yt_portrait")
        context.startActivity(intent)
    }

    companion object {
        const val defaultValue = 0
    }

}
