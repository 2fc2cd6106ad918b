package kotlinx.android.synthetic.main.fragment_wisdom

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.lorsalia.app.R

// What the Kotlin Android Extensions plugin made for fragment_wisdom.xml: its views, by id, on the
// fragment that shows the layout (found in its view).

val Fragment.toolbar_wisdom_title: TextView
    get() = requireView().findViewById(R.id.toolbar_wisdom_title)

val Fragment.tablayout_wisdom: TabLayout
    get() = requireView().findViewById(R.id.tablayout_wisdom)

val Fragment.viewpager_wisdom: ViewPager
    get() = requireView().findViewById(R.id.viewpager_wisdom)

val Fragment.fab_search: FloatingActionButton
    get() = requireView().findViewById(R.id.fab_search)
