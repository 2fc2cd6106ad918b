/*
 * Holds two observers for the exclusive fragment: one writes String updates into the text view its
 * index picks, the other shows or hides a button from a Boolean. Both look views up in the
 * fragment's current view and skip the update when there is no view.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.lorsalia.app.R
import com.zallator.isha.ui.sadhguruexclusive.SadhguruExclusiveFragment

/** The exclusive page's texts: 0 title, 1 description, 2 reminder, 3 learn-more link, 4 event link. */
class IndexedObserver(private val index: Int, private val fragment: SadhguruExclusiveFragment) : Observer<String> {
    override fun onChanged(value: String) {
        val id = when (index) {
            0 -> R.id.tv_sg_ex_title
            1 -> R.id.tv_sg_ex_description
            2 -> R.id.tv_sg_ex_reminder
            3 -> R.id.tv_sg_ex_learn_more
            else -> R.id.tv_sg_ex_event_link
        }
        fragment.view?.findViewById<TextView>(id)?.text = value
    }
}

/** Shows the watch-now (0) or rewind (1) button while it is available. */
class BooleanObserver(private val index: Int, private val fragment: SadhguruExclusiveFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val id = if (index == 0) R.id.btn_sg_ex_watch_now else R.id.btn_sg_ex_rewind
        fragment.view?.findViewById<View>(id)?.visibility = if (value) View.VISIBLE else View.GONE
    }
}
