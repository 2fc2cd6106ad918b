/*
 * Supplies the yoga tools pager: the practices list at position 0, then two text pages built from
 * the guidelines and benefits description strings.
 */
package app.main.core.ui.yogatools.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.main.core.ui.yogatools.YogaPracticesFragment
import app.shared.core.ui.page.TextPageFragment
import com.lorsalia.app.R

/** The yoga tools' pages, in tab order: practices, guidelines, benefits. */
class YogaToolsPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val tabCount: Int
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * A new fragment is made only when the pager needs one, and only the shown page is resumed.
     * Every position past 1 gives the benefits page, so a tabCount above 3 repeats it.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> YogaPracticesFragment()
        1 -> TextPageFragment.newInstance(context.getString(R.string.str_yoga_tools_guidelines_desc))
        else -> TextPageFragment.newInstance(context.getString(R.string.str_yoga_tools_benefits_desc))
    }

    /**
     * The pager shows exactly tabCount pages, as given by the caller. Their indices are the tab
     * positions YogaToolsTabListener pages to.
     */
    override fun getCount(): Int = tabCount
}
