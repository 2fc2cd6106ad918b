/*
 * Opens the detail screen for a tapped chant playlist by passing this screen's activity and the
 * playlist to IshaChantActivity.openChantDetail.
 */
package app.shared.base.screens.chants

import com.zallator.isha.database.entity.YTPlaylist
import com.zallator.isha.ui.ishachant.IshaChantActivity

/** A tap on a playlist opens its items. */
class ChantClickListener(private val activity: IshaChantActivity) : (YTPlaylist) -> Unit {
    override fun invoke(playlist: YTPlaylist) {
        IshaChantActivity.openChantDetail(activity, playlist)
    }
}
