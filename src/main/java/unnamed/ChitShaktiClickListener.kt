/*
 * Starts a meditation through ChitShaktiActivity, passing its title string. An index inside
 * ChitShaktiItems.items picks that entry directly. Any larger index takes the adapter item at the
 * carousel's first visible row.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.base.ui.chitshakti.ChitShaktiItems
import app.core.base.ui.chitshakti.adapter.ChitShaktiAdapter
import com.zallator.isha.ui.powertocreate.ChitShaktiActivity

/**
 * The Chit Shakti buttons: 0 to 3 open the meditation of that index; 4 opens the one the carousel
 * shows.
 */
class ChitShaktiClickListener(private val index: Int, private val activity: ChitShaktiActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val item = if (index < ChitShaktiItems.items.size) {
            ChitShaktiItems.items[index]
        } else {
            val list = ChitShaktiActivity.getBinding(activity).rvChitShaktiItems
            val shown = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // With no visible row, the tap does nothing.
            if (shown == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return
            (list.adapter as ChitShaktiAdapter).getItem(shown)
        }
        ChitShaktiActivity.startMeditation(activity, activity.getString(item.title))
    }
}
