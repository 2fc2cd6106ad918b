/*
 * Switches the tile button's label between two string resources as the sign-in flag changes.
 */
package app.main.core.ui.homestatic

import android.widget.TextView
import androidx.lifecycle.Observer
import com.lorsalia.app.R
import com.zallator.isha.ui.homestatic.HomeStaticContentFragment

/** The IEO button reads "continue" for a user signed in to IEO, else "start". */
class IeoStateObserver(private val fragment: HomeStaticContentFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // The safe call skips the update when the fragment has no view.
        fragment.view?.findViewById<TextView>(R.id.tv_ieo_btn)
            ?.setText(if (value) R.string.str_ieo_continue else R.string.str_ieo_start)
    }
}
