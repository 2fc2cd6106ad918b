/*
 * Exposes the podcast player screen's controls as Activity extension properties: the seek bar with
 * its start and end time labels, the play button, a progress bar for streaming, the title and a
 * search button. Each property runs findViewById on the activity again whenever it is read.
 */
package kotlinx.android.synthetic.main.activity_podcast

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lorsalia.app.R

// What the Kotlin Android Extensions plugin made for activity_podcast.xml: its views, by id, on
// the activity that shows the layout.

val Activity.seekBar_podcast: SeekBar
    get() = findViewById(R.id.seekBar_podcast)

val Activity.seek_end_time: TextView
    get() = findViewById(R.id.seek_end_time)

val Activity.seek_start_time: TextView
    get() = findViewById(R.id.seek_start_time)

val Activity.audio_play_button: ImageView
    get() = findViewById(R.id.audio_play_button)

val Activity.streaming_progress_bar: ProgressBar
    get() = findViewById(R.id.streaming_progress_bar)

val Activity.tv_podcast_title: TextView
    get() = findViewById(R.id.tv_podcast_title)

val Activity.fab_search: FloatingActionButton
    get() = findViewById(R.id.fab_search)
