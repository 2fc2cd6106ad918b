/*
 * Feeds the ViewPager a new fragment per page, and only the visible page's fragment is resumed.
 */
package app.core.common.ui.meditation.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.core.common.ui.meditation.InfinityIntroFragment
import app.core.common.ui.meditation.InfinityMeditateFragment

/** The Infinity Meditation pages, one per tab: 0 intro, 1 meditate. */
class InfinityPagerAdapter(private val context: Context, fm: FragmentManager, private val tabCount: Int) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Any position other than 0 builds a meditate page, so a tabCount above 2 repeats that page.
     */
    override fun getItem(position: Int): Fragment = if (position == 0) InfinityIntroFragment() else InfinityMeditateFragment()

    override fun getCount() = tabCount
}
