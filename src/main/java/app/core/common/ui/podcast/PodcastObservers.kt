/*
 * Pushes the podcast ViewModel's values onto the podcast page. AudioObserver fills in the title
 * and both images, and stores the audio's URL and id on the activity for later play.
 * ContentObserver hands the related list to the page's adapter.
 */
package app.core.common.ui.podcast

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.core.common.data.image.ImageLoader
import app.core.common.ui.podcast.related.RelatedPodcastAdapter
import com.lorsalia.app.R
import com.zallator.isha.database.entity.AudioEntity
import com.zallator.isha.ui.podcast.PodcastActivity

/** Shows the podcast and keeps its audio for play. */
class AudioObserver(private val activity: PodcastActivity) : Observer<AudioEntity> {
    override fun onChanged(value: AudioEntity) {
        // The activity reads these two fields when it starts playback, so they must be set before
        // play is pressed.
        activity.audioUrl = value.audioUrl
        activity.audioId = value.contentId
        activity.findViewById<TextView>(R.id.tv_podcast_title).text = value.title
        // The background and the cover image load the same thumbnail.
        ImageLoader.loadImage(activity.findViewById<ImageView>(R.id.podcast_background_image), value.thumbUrl)
        ImageLoader.loadImage(activity.findViewById<ImageView>(R.id.podcast_audio_image), value.thumbUrl)
    }
}

/** Lists the related podcasts. */
class ContentObserver(private val activity: PodcastActivity) : Observer<List<AudioEntity>> {
    /**
     * The list's adapter must be a RelatedPodcastAdapter before the first update arrives, or the
     * cast throws.
     */
    override fun onChanged(value: List<AudioEntity>) {
        (activity.findViewById<RecyclerView>(R.id.podcast_recycler_view).adapter as RelatedPodcastAdapter)
            .setItems(value)
    }
}
