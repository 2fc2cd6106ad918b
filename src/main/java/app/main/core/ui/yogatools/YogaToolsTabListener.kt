/*
 * On each tab selection, pages viewpager_yoga_tools to the same index and logs a page view named
 * after that tab, together with the activity's source.
 */
package app.main.core.ui.yogatools

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lorsalia.app.R
import com.zallator.isha.Analytics
import com.zallator.isha.ui.yogatools.YogaToolsActivity

/** Moves the yoga tools' pager to the tapped tab and logs the page viewed, with the screen's source. */
class YogaToolsTabListener(private val activity: YogaToolsActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.findViewById<ViewPager>(R.id.viewpager_yoga_tools).currentItem = tab.position
        // Indices follow YogaToolsPagerAdapter's order. Any index past 1 counts as benefits, so
        // tab 2 logs yoga_yoga_beginner_yogatools_benefits.
        val page = when (tab.position) {
            0 -> "practices"
            1 -> "guidelines"
            else -> "benefits"
        }
        Analytics.logPageView("yoga_yoga_beginner_yogatools_$page", activity.source, "yoga", "Yoga Page Viewed")
    }

    /**
     * Reselecting the current tab neither pages nor logs again.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
