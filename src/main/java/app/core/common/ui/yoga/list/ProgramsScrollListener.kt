/*
 * Reads the activity's current filters each time it fires and passes them, with reset off, to the
 * ViewModel the activity already holds.
 */
package app.core.common.ui.yoga.list

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.ui.yoga.activity.IshaProgramsActivity

/**
 * Asks for the next page of the program search, with the screen's filters, when the list is
 * scrolled down to its last row.
 */
class ProgramsScrollListener(
    private val activity: IshaProgramsActivity,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Fires only on a downward scroll with the last row visible: with 20 rows, position 19
        // must be on screen. The ViewModel itself drops the call while loading or after the last
        // page.
        if (dy <= 0 || layoutManager.findLastVisibleItemPosition() < layoutManager.itemCount - 1) return
        // ViewModelProvider on the activity returns the instance the activity uses, and null
        // filters are sent as empty strings.
        ViewModelProvider(activity).get(IshaProgramsViewModel::class.java).fetchPrograms(
            activity.country ?: "", activity.locality ?: "", activity.coordinates ?: "",
            activity.programCategory ?: "", activity.dateFilter ?: "", false
        )
    }
}
