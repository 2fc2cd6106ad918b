/*
 * Supplies the presence screen's fragments and tab titles by position, with the page count given
 * by the caller; getItem and getPageTitle map positions the same way, so each title matches its
 * page.
 */
package common.app.core.ui.presence.adapter

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lorsalia.app.R
import common.app.core.ui.presence.PresenceMeditateFragment
import common.app.core.ui.presence.PresenceTextFragment

/** The presence screen's pages, in the order of its tabs: intro, meditate, benefits, FAQs. */
class PresencePagerAdapter(
    private val activity: Activity,
    fragmentManager: FragmentManager,
    private val count: Int
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = count

    /**
     * Position 0 and anything past 3 fall to the intro text, so a count above 4 repeats intro
     * pages; under the behavior flag only the current page is resumed.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        1 -> PresenceMeditateFragment()
        2 -> PresenceTextFragment.newInstance(R.string.str_presence_benefits_text)
        3 -> PresenceTextFragment.newInstance(R.string.str_presence_faqs_text)
        else -> PresenceTextFragment.newInstance(R.string.str_presence_intro_text)
    }

    override fun getPageTitle(position: Int): CharSequence = activity.getString(
        when (position) {
            1 -> R.string.str_meditate
            2 -> R.string.str_benefits
            3 -> R.string.str_faqs
            else -> R.string.str_intro
        }
    )
}
