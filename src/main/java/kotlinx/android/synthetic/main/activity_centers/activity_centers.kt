package kotlinx.android.synthetic.main.activity_centers

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.lorsalia.app.R

// What the Kotlin Android Extensions plugin made for activity_centers.xml: its views, by id, on
// the activity that shows the layout.

val Activity.rv_centers: RecyclerView
    get() = findViewById(R.id.rv_centers)
