package kotlinx.android.synthetic.main.banner_fragment

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.lorsalia.app.R

// What the Kotlin Android Extensions plugin made for banner_fragment.xml: its views, by id, on the
// fragment that shows the layout.

val Fragment.banner_view_pager: ViewPager
    get() = requireView().findViewById(R.id.banner_view_pager)

val Fragment.slider_dots_indicator: LinearLayout
    get() = requireView().findViewById(R.id.slider_dots_indicator)
