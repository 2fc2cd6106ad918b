/*
 * Adds Activity properties for the TabLayout and ViewPager of this layout; neither is cached, and
 * every read searches the current content view again with findViewById.
 */
package kotlinx.android.synthetic.main.activity_infinity_meditation

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lorsalia.app.R

// What the Kotlin Android Extensions plugin made for activity_infinity_meditation.xml: its views,
// by id, on the activity that shows the layout.

val Activity.tablayout_infinity_meditation: TabLayout
    get() = findViewById(R.id.tablayout_infinity_meditation)

val Activity.viewpager_infinity_meditation: ViewPager
    get() = findViewById(R.id.viewpager_infinity_meditation)
