/*
 * Picks the detail screen for a carousel entry, preferring audio, then video, then post. It passes
 * the entry's id, title and share url as extras, logs the click and starts the screen from the
 * fragment.
 */
package app.shared.core.ui.mahashivratri

import android.content.Intent
import androidx.fragment.app.Fragment
import com.zallator.isha.Analytics
import com.zallator.isha.database.entity.CarosalMahashivratriEntity
import com.zallator.isha.ui.carouselmahashivratridetail.audio.CarouselAudioActivity
import com.zallator.isha.ui.carouselmahashivratridetail.posts.CarouselPostsActivity
import com.zallator.isha.ui.carouselmahashivratridetail.video.CarouselVideoActivity

/** Opens a carousel entry: its audio or video screen when it has one, else the post. */
class MahashivratriClickHandler(private val fragment: Fragment) {
    fun onItemClick(item: CarosalMahashivratriEntity) {
        // For example, an entry with both audio_url and video_url opens the audio screen. If both
        // are null or empty, it opens the post screen.
        val screen = when {
            !item.audio_url.isNullOrEmpty() -> CarouselAudioActivity::class.java
            !item.video_url.isNullOrEmpty() -> CarouselVideoActivity::class.java
            else -> CarouselPostsActivity::class.java
        }
        // requireContext throws if the fragment is not attached.
        val intent = Intent(fragment.requireContext(), screen)
        intent.putExtra("carousel_content_id", item.content_id)
        // A null title or share url becomes an empty string, so these extras are never null.
        intent.putExtra("carousel_title", item.title ?: "")
        intent.putExtra("carousel_share_url", item.share_url ?: "")
        Analytics.trackEvent("mahashivratri_carousel", "home", item.type ?: "", "Home Clicked")
        fragment.startActivity(intent)
    }
}
