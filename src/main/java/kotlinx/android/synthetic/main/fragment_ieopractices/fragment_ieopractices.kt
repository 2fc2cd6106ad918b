/*
 * Exposes the fragment_ieopractices views through find on the fragment's view: a seek bar and a
 * play icon, a layout named for a locked state, and a downloading layout with its progress bar and
 * two size texts. Every read searches the view again and gives null while the fragment has no
 * view, whatever type is declared.
 */
package kotlinx.android.synthetic.main.fragment_ieopractices

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorsalia.app.R

// What the Kotlin Android Extensions plugin made for fragment_ieopractices.xml: its views, by id,
// on the fragment that shows the layout (found in its view).

// As the plugin's own did, null while the fragment has no view (unchecked, as its platform type).
@Suppress("UNCHECKED_CAST")
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.ieo_practice_seekbar: SeekBar
    get() = find(R.id.ieo_practice_seekbar)

val Fragment.ieo_practices_play: ImageView
    get() = find(R.id.ieo_practices_play)

val Fragment.layout_aum_locked: LinearLayout
    get() = find(R.id.layout_aum_locked)

val Fragment.ieo_practices_progress_bar: ProgressBar
    get() = find(R.id.ieo_practices_progress_bar)

val Fragment.ieo_practices_downloading_layout: LinearLayout
    get() = find(R.id.ieo_practices_downloading_layout)

/**
 * Two size texts exist under different ids (this one and ieopractices_download_size_text), so pick
 * between them by id.
 */
val Fragment.tv_ieo_practice_download_size: TextView
    get() = find(R.id.tv_ieo_practice_download_size)

val Fragment.ieopractices_download_size_text: TextView
    get() = find(R.id.ieopractices_download_size_text)
