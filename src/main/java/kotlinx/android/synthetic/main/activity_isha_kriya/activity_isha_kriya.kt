/*
 * Adds Activity properties for two tab bars, a ViewPager and a TextView, each a findViewById call
 * repeated on every read.
 */
package kotlinx.android.synthetic.main.activity_isha_kriya

import android.app.Activity
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lorsalia.app.R

// What the Kotlin Android Extensions plugin made for activity_isha_kriya.xml: its views, by id, on
// the activity that shows the layout. The title view is the action bar's (layout_search_view);
// tablayout_presence_time is not in this layout, so it is null here.

val Activity.tablayout_isha_kriya: TabLayout
    get() = findViewById(R.id.tablayout_isha_kriya)

val Activity.viewpager_isha_kriya: ViewPager
    get() = findViewById(R.id.viewpager_isha_kriya)

/**
 * Declared nullable, so a content view without this id yields null and callers need ?. or a null
 * check.
 */
val Activity.tablayout_presence_time: TabLayout?
    get() = findViewById(R.id.tablayout_presence_time)

val Activity.tv_app_bar_title_option: TextView
    get() = findViewById(R.id.tv_app_bar_title_option)
