/*
 * Makes the home quote card clickable once the observed flag turns true, so taps before the quotes
 * are stored do nothing.
 */
package app.common.base.screens.quote

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.lorsalia.app.R
import com.zallator.isha.Analytics
import com.zallator.isha.ui.quotedetails.QuoteDetailsActivity

/** Once quotes are stored, a tap on the quote card opens the quote pager. */
class QuoteSnapshotObserver(private val fragment: Fragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // A false value leaves any listener set earlier in place.
        if (!value) return
        // A missing view or card skips this, and a repeated true just replaces the listener; each
        // tap logs an event and opens the pager with the source home.
        fragment.view?.findViewById<android.view.View>(R.id.cv_quote_snapshot)?.setOnClickListener {
            Analytics.trackEvent("mystic_quote", "home", "wisdom", "Home Clicked")
            val intent = Intent(fragment.requireContext(), QuoteDetailsActivity::class.java)
            intent.putExtra("source", "home")
            fragment.startActivity(intent)
        }
    }
}
