/*
 * Index 2 triggers registration in the landing view model; every other index, not only 0 and 1,
 * opens the promo video.
 */
package unnamed

import android.view.View
import com.zallator.isha.ui.ieolanding.IEOLandingActivity

/** IEOLandingActivity's views by index: 0 the header image and 1 the play icon open the promo video, 2 registers. */
class IndexedClickListener(private val index: Int, private val activity: IEOLandingActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (index == 2) activity.viewModel.register() else IEOLandingActivity.openYoutubeVideo(activity)
    }
}
