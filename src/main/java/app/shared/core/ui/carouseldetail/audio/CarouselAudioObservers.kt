/*
 * Four small handlers wire the Mahashivratri audio screen to its view model and controls. One
 * copies the loaded entry into the activity's fields and views. One swaps the progress bar and
 * play button while content loads. One seeks the music service when a drag ends. One opens another
 * audio in a new audio screen.
 */
package app.shared.core.ui.carouseldetail.audio

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.core.common.data.image.ImageLoader
import com.lorsalia.app.R
import com.zallator.isha.database.entity.CarosalMahashivratriEntity
import com.zallator.isha.ui.carouselmahashivratridetail.audio.CarouselAudioActivity

/** Fills the screen with the loaded audio: what play, share and the listen analytics use, title and image. */
class PlaybackObserver(private val activity: CarouselAudioActivity) : Observer<CarosalMahashivratriEntity?> {
    override fun onChanged(value: CarosalMahashivratriEntity?) {
        // A null entry, as before the row exists, leaves the screen as it is.
        value ?: return
        activity.audioUrl = value.audio_url
        activity.shareUrl = value.share_url
        // The entry's created_on value becomes the content tag.
        activity.contentTag = value.created_on
        // A missing category becomes an empty tag name.
        activity.tagName = value.category_name ?: ""
        activity.findViewById<TextView>(R.id.tv_podcast_title).text = value.title
        ImageLoader.loadImage(activity.findViewById<ImageView>(R.id.podcast_audio_image), value._wp_rest_thumbnail)
    }
}

/** While the content loads, the progress bar stands in for the play button. */
class PlaybackStateObserver(private val activity: CarouselAudioActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // The progress bar shows while the value is true and is removed from the layout otherwise.
        activity.findViewById<ProgressBar>(R.id.streaming_progress_bar).visibility = if (value) View.VISIBLE else View.GONE
        // INVISIBLE, not GONE, keeps the play button's space, so the views around it do not move
        // while loading.
        activity.findViewById<ImageView>(R.id.audio_play_button).visibility = if (value) View.INVISIBLE else View.VISIBLE
    }
}

/** Dragging the seek bar moves the playing audio to that percentage. */
class AudioSeekListener(private val activity: CarouselAudioActivity) : SeekBar.OnSeekBarChangeListener {
    /**
     * Progress steps during a drag are ignored. Only the final position is used.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    /**
     * The bar's progress is passed as a percentage when the finger lifts. For example, progress 40
     * on a bar whose maximum is 100 seeks to 40 percent.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        try {
            activity.mMusicService.seekToPercent(seekBar.progress)
        } catch (e: UninitializedPropertyAccessException) {
            // The music service is not bound yet: there is nothing to seek.
        }
    }
}

/** A tap on another audio of the carousel opens it. */
class EpisodeClickListener(private val activity: CarouselAudioActivity) : (CarosalMahashivratriEntity) -> Unit {
    override fun invoke(episode: CarosalMahashivratriEntity) {
        // Starts a new audio screen for the tapped episode instead of reusing this one.
        activity.startActivity(Intent(activity, CarouselAudioActivity::class.java).apply {
            // These are the same extra keys that MahashivratriClickHandler uses to open this
            // screen.
            putExtra("carousel_content_id", episode.content_id)
            putExtra("carousel_title", episode.title)
        })
    }
}
