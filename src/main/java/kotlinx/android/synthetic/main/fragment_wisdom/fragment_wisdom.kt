/*
 * Exposes the wisdom fragment's toolbar title, tab layout, view pager and search button, each
 * found in the fragment's view on every read. Reads before onCreateView returns or after
 * onDestroyView give null despite the non-null types. The private find is file-local, so each
 * layout's file keeps its own copy.
 */
package kotlinx.android.synthetic.main.fragment_wisdom

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.lorsalia.app.R

// What the Kotlin Android Extensions plugin made for fragment_wisdom.xml: its views, by id, on the
// fragment that shows the layout (found in its view).

// As the plugin's own did, null while the fragment has no view (unchecked, as its platform type).
@Suppress("UNCHECKED_CAST")
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.toolbar_wisdom_title: TextView
    get() = find(R.id.toolbar_wisdom_title)

val Fragment.tablayout_wisdom: TabLayout
    get() = find(R.id.tablayout_wisdom)

val Fragment.viewpager_wisdom: ViewPager
    get() = find(R.id.viewpager_wisdom)

val Fragment.fab_search: FloatingActionButton
    get() = find(R.id.fab_search)
