/*
 * Exposes the program list screen's views as Activity extension properties, so callers read them
 * by name. Each read runs findViewById on the activity again, and nothing is cached, so code on a
 * hot path should keep the view in a local.
 */
package kotlinx.android.synthetic.main.activity_isha_programs

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.lorsalia.app.R

// What the Kotlin Android Extensions plugin made for activity_isha_programs.xml: its views, by id,
// on the activity that shows the layout. tv_app_bar_title_option is the title of the action bar's
// view (layout_search_view), null while the action bar has none.

val Activity.tv_program_location: TextView
    get() = findViewById(R.id.tv_program_location)

val Activity.tv_change_location: TextView
    get() = findViewById(R.id.tv_change_location)

val Activity.iv_arrow_right: ImageView
    get() = findViewById(R.id.iv_arrow_right)

val Activity.tv_change_location_middle: TextView
    get() = findViewById(R.id.tv_change_location_middle)

val Activity.iv_arrow_right_middle: ImageView
    get() = findViewById(R.id.iv_arrow_right_middle)

val Activity.inner_engg_dot_com: TextView
    get() = findViewById(R.id.inner_engg_dot_com)

/**
 * This is declared nullable, unlike the other properties, so callers must use ?. or a null check
 * before touching it.
 */
val Activity.tv_app_bar_title_option: TextView?
    get() = findViewById(R.id.tv_app_bar_title_option)
