/*
 * Reports every page selection of the quote pager as an analytics event labelled with the
 * zero-based page position, so the fourth quote is sent as "3".
 */
package app.common.base.screens.quotedetails

import androidx.viewpager.widget.ViewPager
import com.zallator.isha.Analytics

/** Logs each quote page the user swipes to. */
class QuoteDetailsPageChangeListener : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        Analytics.trackEvent("quote details", "wisdom", position.toString(), "Wisdom Mystic Quote Swiped")
    }
}
