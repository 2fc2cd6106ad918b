/*
 * Pushes each new list of chant playlists into the ChantAdapter that the screen has already set on
 * its recycler view.
 */
package app.shared.base.screens.chants

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.shared.base.screens.chants.list.ChantAdapter
import com.lorsalia.app.R
import com.zallator.isha.database.entity.YTPlaylist
import com.zallator.isha.ui.ishachant.IshaChantActivity

/** Hands each list of playlists to the screen's grid. */
class ChantObserver(private val activity: IshaChantActivity, private val viewModel: IshaChantViewModel) : Observer<List<YTPlaylist>> {
    /**
     * The cast assumes the activity set a ChantAdapter on isha_chant_recycler_view before
     * observing. Any other adapter makes it throw.
     */
    override fun onChanged(value: List<YTPlaylist>) {
        (activity.findViewById<RecyclerView>(R.id.isha_chant_recycler_view).adapter as ChantAdapter).setItems(value)
    }
}
