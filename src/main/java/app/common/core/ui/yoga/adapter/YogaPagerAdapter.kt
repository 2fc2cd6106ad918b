/*
 * Maps the yoga tab's positions to pages. Positions 0 and 1 are YogaLinksFragment for yoga and
 * meditate, and every other position is YogaUpcomingFragment. The page count comes from tabCount,
 * not from this mapping.
 */
package app.common.core.ui.yoga.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.common.core.ui.yoga.fragment.YogaLinksFragment
import app.common.core.ui.yoga.fragment.YogaUpcomingFragment

/** The yoga tab's pages, in tab order: yoga, meditate, upcoming programs. */
class YogaPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val tabCount: Int
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Only the current page is resumed, so YogaUpcomingFragment's onResume runs only while its
     * page is shown.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> YogaLinksFragment.newInstance(YogaLinksFragment.PAGE_YOGA)
        1 -> YogaLinksFragment.newInstance(YogaLinksFragment.PAGE_MEDITATE)
        else -> YogaUpcomingFragment()
    }

    /**
     * With tabCount 2 the upcoming page is never reached, and with tabCount 5, positions 2 to 4
     * each yield an upcoming page.
     */
    override fun getCount(): Int = tabCount
}
