/*
 * Fills one of ShambhaviFragment's two lists with a new ShambhaviAdapter each time the observed
 * list changes, keeping only elements of the type that list expects.
 */
import androidx.lifecycle.Observer
import com.lorsalia.app.R
import com.zallator.isha.database.entity.IEOShambhaviVideo
import com.zallator.isha.database.entity.Shambhavi
import com.zallator.isha.presentation.ieo.shambhavi.ShambhaviAdapter
import com.zallator.isha.ui.ieo.shambhavi.ShambhaviFragment

/** ShambhaviFragment's lists by index: 0 the videos (a tap opens one), 1 the sessions. */
class IndexObserver(private val index: Int, private val fragment: ShambhaviFragment) : Observer<List<*>> {
    override fun onChanged(value: List<*>) {
        if (index == 0) {
            val videos = value.filterIsInstance<IEOShambhaviVideo>()
            // Labels number the videos from 1, e.g. the third reads as the string with 3; a tap
            // gives back the row position, which indexes the same filtered list, so labels and
            // taps line up.
            fragment.binding.rvShambhaviVideos.adapter = ShambhaviAdapter(
                videos.mapIndexed { i, video -> fragment.getString(R.string.str_shambhavi_video, i + 1) to video.vURL }
            ) { fragment.viewModel.onVideoClicked(videos[it]) }
        } else {
            // Every index but 0 lands here; session rows get no tap handler.
            fragment.binding.rvShambhaviSessions.adapter = ShambhaviAdapter(
                value.filterIsInstance<Shambhavi>().map { "${it.lName}: ${it.pgDate} ${it.time}" to "${it.add1}, ${it.city}, ${it.state} ${it.zip}" }
            )
        }
    }
}
