package kotlinx.android.synthetic.main.activity_quote_details

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.lorsalia.app.R

// What the Kotlin Android Extensions plugin made for activity_quote_details.xml: its views, by id,
// on the activity that shows the layout.

val Activity.quote_view_pager: ViewPager
    get() = findViewById(R.id.quote_view_pager)
