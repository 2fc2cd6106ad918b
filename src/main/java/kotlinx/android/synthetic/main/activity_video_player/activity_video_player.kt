package kotlinx.android.synthetic.main.activity_video_player

import android.app.Activity
import com.google.android.exoplayer2.ui.PlayerView
import com.lorsalia.app.R

// What the Kotlin Android Extensions plugin made for activity_video_player.xml: its views, by id,
// on the activity that shows the layout.

val Activity.exoplayer_view: PlayerView
    get() = findViewById(R.id.exoplayer_view)
