/*
 * Builds the text page for each tab of one space. The space's title is found among four known
 * titles, and its index picks which item of the page's string array is shown.
 */
package app.shared.core.ui.spacesdetail.pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.shared.core.ui.page.TextPageFragment
import com.lorsalia.app.R

/**
 * The pages of a space: intro, visit and (but for the Adiyogi yoga source) offerings, in tab
 * order. A space is found by its title's place in spaces_titles, and each page's text is that
 * item of the page's string array.
 */
class SpacesPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val tabCount: Int,
    private val spacesType: String
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * One string array per tab, in tab order. Each array holds one item per space, in the order of
     * the titles below.
     */
    private val pages = intArrayOf(R.array.spaces_intro, R.array.spaces_visit, R.array.spaces_offerings)

    override fun getItem(position: Int): Fragment {
        // The titles are read on each call, so they match the current resources.
        val titles = listOf(
            context.getString(R.string.str_dhyanalinga_title),
            context.getString(R.string.str_adhi_yogi_yoga_source_title),
            context.getString(R.string.str_linga_bhairavi_title),
            context.getString(R.string.str_adhiyogi_usa_title)
        )
        // indexOf gives -1 for an unknown title, and -1 falls outside any array.
        val index = titles.indexOf(spacesType)
        // Only three arrays exist, so a position of 3 or more throws here, and tabCount must stay
        // at 3 or less.
        val texts = context.resources.getStringArray(pages[position])
        // For example, a title equal to str_linga_bhairavi_title has index 2, so tab 1 shows item
        // 2 of spaces_visit. An unknown title, or an array with too few items, gives an empty
        // page.
        return TextPageFragment.newInstance(if (index in texts.indices) texts[index] else "")
    }

    override fun getCount(): Int = tabCount
}
