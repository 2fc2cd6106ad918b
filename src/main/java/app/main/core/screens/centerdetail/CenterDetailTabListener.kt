/*
 * Keeps the centre screen's pager in step with its tabs and logs a page view each time a tab is
 * selected.
 */
package app.main.core.screens.centerdetail

import com.google.android.material.tabs.TabLayout
import com.zallator.isha.Analytics
import com.zallator.isha.ui.centerdetails.CenterDetailActivity
import kotlinx.android.synthetic.main.activity_center_detail.viewpager_centers

/** Moves the centre's pager to the tapped tab and logs the page viewed. */
class CenterDetailTabListener(private val activity: CenterDetailActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.viewpager_centers.currentItem = tab.position
        // The page name joins the centre type and the tab text: type "x" and tab "Visit" give
        // community_centers_x_Visit.
        Analytics.logPageView("community_centers_${activity.centerType}_${tab.text}", "community tab", "centers", "Community Page Viewed")
    }

    /**
     * Only selection matters; unselecting or reselecting a tab does nothing.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
