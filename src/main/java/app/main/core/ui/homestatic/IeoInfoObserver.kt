/*
 * Updates the offer line of the home fragment each time the offer value changes.
 */
package app.main.core.ui.homestatic

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.lorsalia.app.R
import com.zallator.isha.ui.homestatic.HomeStaticContentFragment

/** Shows the active IEO offer under the IEO tile; hides the line when there is none. */
class IeoInfoObserver(private val fragment: HomeStaticContentFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // Skips the update once the fragment's view is gone.
        val offer = fragment.view?.findViewById<TextView>(R.id.tv_ieo_offer) ?: return
        offer.text = value
        offer.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
