/*
 * Builds one text page per tab for a centre. Each page's text is found by the centre type's
 * position in a key array. Only the current page is resumed.
 */
package app.main.core.screens.centerdetail.pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.shared.core.ui.page.TextPageFragment
import com.lorsalia.app.R

/**
 * The pages of a centre: intro, visit and events, in tab order. Each page's text is the centre's
 * item (by its key's place in center_keys) of that page's string array.
 */
class CenterDetailPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val tabCount: Int,
    private val centerType: String
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * tabCount must be at most 3, because getItem indexes this array by position.
     */
    private val pages = intArrayOf(R.array.center_intro, R.array.center_visit, R.array.center_events)

    override fun getItem(position: Int): Fragment {
        // A type missing from center_keys gives -1, and the page falls back to empty text.
        val index = context.resources.getStringArray(R.array.center_keys).indexOf(centerType)
        val texts = context.resources.getStringArray(pages[position])
        // The text arrays must line up with center_keys: key index 2 takes item 2 of each array,
        // and a shorter array gives an empty page.
        return TextPageFragment.newInstance(if (index in texts.indices) texts[index] else "")
    }

    override fun getCount(): Int = tabCount
}
