/*
 * Opens another LiveStreamDetailActivity on top of the current one, passing only the stream id
 * under latest_video_details.
 */
package app.core.common.ui.livestream.viewmodel

import android.content.Intent
import com.zallator.isha.database.entity.LiveStream
import com.zallator.isha.ui.livestream.activity.LiveStreamDetailActivity

/** Opens the detail of a related stream. */
class LiveStreamDetailNavigator(private val activity: LiveStreamDetailActivity) {
    fun openVideo(liveStream: LiveStream) {
        activity.startActivity(Intent(activity, LiveStreamDetailActivity::class.java).apply {
            putExtra("latest_video_details", liveStream.id)
        })
    }
}
