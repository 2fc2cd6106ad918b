/*
 * Exposes the banner fragment's pager and its dot indicator through find, which searches the
 * fragment's view on every read. Both read as null before the view is created or after it is
 * destroyed.
 */
package kotlinx.android.synthetic.main.banner_fragment

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.lorsalia.app.R

// What the Kotlin Android Extensions plugin made for banner_fragment.xml: its views, by id, on the
// fragment that shows the layout.

// As the plugin's own did, null while the fragment has no view (unchecked, as its platform type).
@Suppress("UNCHECKED_CAST")
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.banner_view_pager: ViewPager
    get() = find(R.id.banner_view_pager)

val Fragment.slider_dots_indicator: LinearLayout
    get() = find(R.id.slider_dots_indicator)
