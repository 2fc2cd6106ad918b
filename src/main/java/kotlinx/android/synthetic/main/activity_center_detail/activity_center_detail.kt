/*
 * Adds Activity properties for this layout's TabLayout and ViewPager; each read is a fresh
 * findViewById, so reads belong after setContentView with this layout.
 */
package kotlinx.android.synthetic.main.activity_center_detail

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lorsalia.app.R

// What the Kotlin Android Extensions plugin made for activity_center_detail.xml: its views, by id,
// on the activity that shows the layout.

val Activity.tablayout_centers: TabLayout
    get() = findViewById(R.id.tablayout_centers)

val Activity.viewpager_centers: ViewPager
    get() = findViewById(R.id.viewpager_centers)
