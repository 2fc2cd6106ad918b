/*
 * Ties TreasureTroveFragment's lists and views to its view model. A class tap records the class
 * name and asks for that class's videos, and a video tap starts the YouTube player. The observers
 * push videos into the VideoAdapter, toggle the progress bar and set the title once videos have
 * loaded.
 */
package com.zallator.isha.presentation.ieo.treasuretrove

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.lorsalia.app.R
import com.zallator.isha.BaseActivity2
import com.zallator.isha.database.entity.TTClass
import com.zallator.isha.database.entity.TTVideo
import com.zallator.isha.presentation.ieo.treasuretrove.adapter.VideoAdapter
import com.zallator.isha.ui.ieo.treasuretrove.TreasureTroveFragment
import com.zallator.isha.ui.youtubePlayer.YoutubePlayerActivity

/** A tapped class that the course has opened (isEnable 1) shows its videos. */
class ClassClickCallbacks(private val fragment: TreasureTroveFragment) : (TTClass) -> Unit {
    override fun invoke(ttClass: TTClass) {
        // Classes whose isEnable is anything but 1, null included, are ignored.
        if (ttClass.isEnable != 1) return
        fragment.className = ttClass.className
        fragment.title = ttClass.className
        // Must be set before loadVideos, which picks the class by this name.
        fragment.viewModel.selectedClassName = ttClass.className
        fragment.viewModel.loadVideos(fragment.viewModel.sessionItems)
    }
}

/** A tapped video plays in the YouTube player. */
class VideoClickCallbacks(private val fragment: TreasureTroveFragment) : (TTVideo) -> Unit {
    override fun invoke(video: TTVideo) {
        fragment.startActivity(Intent(fragment.requireContext(), YoutubePlayerActivity::class.java).apply {
            putExtra("video_youtube_url", video.ttUrl)
            putExtra("title", video.ttQues)
            putExtra("source", "Treasure Trove")
            // An unset className is passed as an empty category.
            putExtra("category", fragment.className.orEmpty())
            putExtra("eventName", "IEO Video Viewed")
        })
    }
}

/** Shows the chosen class's videos. */
class ClassesObserver(private val fragment: TreasureTroveFragment) : Observer<List<TTVideo>> {
    /**
     * If the list has no VideoAdapter, the safe cast drops the update.
     */
    override fun onChanged(value: List<TTVideo>) {
        (fragment.binding.recyclerviewTtVideos.adapter as? VideoAdapter)?.submitList(value)
    }
}

class LoadingObserver(private val fragment: TreasureTroveFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.progressTt.visibility = if (value) View.VISIBLE else View.GONE
    }
}

/** Once the videos have loaded, the app bar names their class. */
class TitleObserver(private val fragment: TreasureTroveFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // False arrives when loading starts, so the title changes only once videos are in. Without
        // a fragment title, the default string is used.
        if (!value) return
        (fragment.activity as? BaseActivity2)?.setToolbarTitle(fragment.title ?: fragment.getString(R.string.str_treasure_trove_videos))
    }
}
