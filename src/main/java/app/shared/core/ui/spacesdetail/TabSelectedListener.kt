/*
 * Keeps the space's pager on the tapped tab and logs each page viewed, with the space type and the
 * tab's text.
 */
package app.shared.core.ui.spacesdetail

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lorsalia.app.R
import com.zallator.isha.Analytics
import com.zallator.isha.ui.spacesdetail.SpacesDetailActivity

/** Moves the space's pager to the tapped tab and logs the page viewed. */
class TabSelectedListener(private val activity: SpacesDetailActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.findViewById<ViewPager>(R.id.viewpager_spaces).currentItem = tab.position
        // For example, space type Dhyanalinga and tab Visit log
        // community_spaces_Dhyanalinga_Visit. A tab without text puts the word null into the name.
        Analytics.trackEvent("community_spaces_${activity.spacesType}_${tab.text}", "community tab", "spaces", "Community Page Viewed")
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
