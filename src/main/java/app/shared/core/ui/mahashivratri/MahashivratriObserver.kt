/*
 * Shows or hides the whole carousel section depending on whether there are entries, and gives the
 * entries to its adapter.
 */
package app.shared.core.ui.mahashivratri

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lorsalia.app.R
import com.zallator.isha.database.entity.CarosalMahashivratriEntity

/** Hands the entries to the carousel, which stays hidden while there are none. */
class MahashivratriObserver(private val fragment: Fragment) : Observer<List<CarosalMahashivratriEntity>> {
    override fun onChanged(value: List<CarosalMahashivratriEntity>) {
        // Entries that arrive before the fragment's view exists, or after it is gone, are dropped.
        val root = fragment.view ?: return
        // GONE removes the section's space from its parent layout as well as hiding it.
        root.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        (root.findViewById<RecyclerView>(R.id.rv_magic_of_mahashivratri).adapter as? MahashivratriAdapter)?.items = value
    }
}
