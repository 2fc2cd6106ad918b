/*
 * Two callbacks for the video screen. One opens the tapped video in a new instance of the same
 * screen. The other writes the count of other videos into the screen's label.
 */
package app.main.core.screens.carousel.video

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.Observer
import com.lorsalia.app.R
import com.zallator.isha.database.entity.CarosalMahashivratriEntity
import com.zallator.isha.ui.carouselmahashivratridetail.video.CarouselVideoActivity

/** A tap on another video of the carousel opens it. */
class EpisodeClickHandler(private val activity: CarouselVideoActivity) : (CarosalMahashivratriEntity) -> Unit {
    override fun invoke(episode: CarosalMahashivratriEntity) {
        // Starts a new screen on top of the current one, passing the title, share URL and content
        // id as extras.
        activity.startActivity(Intent(activity, CarouselVideoActivity::class.java).apply {
            putExtra("carousel_title", episode.title)
            putExtra("carousel_share_url", episode.share_url)
            putExtra("carousel_content_id", episode.content_id)
        })
    }
}

/** Shows how many other videos the list holds. */
class EpisodeObserver(private val activity: CarouselVideoActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        // The count fills the string resource's format argument.
        activity.findViewById<TextView>(R.id.tv_episode_count).text = activity.getString(R.string.str_episode_count, value)
    }
}
