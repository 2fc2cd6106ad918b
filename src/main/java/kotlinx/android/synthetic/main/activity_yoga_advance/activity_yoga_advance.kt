/*
 * Exposes the advanced yoga program page's views as Activity extension properties: the description
 * and prerequisites texts, a register button, a layout for the benefits, the program image, a
 * video play icon and the app bar title. Each getter calls findViewById on the activity anew.
 */
package kotlinx.android.synthetic.main.activity_yoga_advance

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorsalia.app.R

// What the Kotlin Android Extensions plugin made for activity_yoga_advance.xml: its views, by id,
// on the activity that shows the layout. tv_app_bar_title_option is the title of the action bar's
// view (layout_search_view), null while the action bar has none.

val Activity.tv_yoga_advance_description: TextView
    get() = findViewById(R.id.tv_yoga_advance_description)

val Activity.tv_yoga_advance_prerequisites_desc: TextView
    get() = findViewById(R.id.tv_yoga_advance_prerequisites_desc)

val Activity.btn_yoga_advance_register: Button
    get() = findViewById(R.id.btn_yoga_advance_register)

val Activity.linearLayoutBenefits: LinearLayout
    get() = findViewById(R.id.linearLayoutBenefits)

val Activity.image_yoga_advance: ImageView
    get() = findViewById(R.id.image_yoga_advance)

val Activity.play_yoga_advance_video: ImageView
    get() = findViewById(R.id.play_yoga_advance_video)

/**
 * Only this property is nullable; the others declare non-null types.
 */
val Activity.tv_app_bar_title_option: TextView?
    get() = findViewById(R.id.tv_app_bar_title_option)
